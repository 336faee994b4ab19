/*
 * Holds the suspended state of a favorite upsert. Each resumption stores the outcome in result and
 * sets label's sign bit while keeping its low bits. It then re-enters FavoriteOperations.upsert
 * with null arguments and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorites2

import app.pellavia.mobile.data.favorite.db.FavoriteEntity
import operations.FavoriteOperations
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FavoriteUpsertContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0
    var dao: FavoriteDaoImpl? = null
    var entity: FavoriteEntity? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return FavoriteOperations.upsert(null, null, this)
    }
}
