/*
 * Gives Room-backed access to the favorites table. The DAO builds its four adapters once on the
 * shared database. getFavoriteById runs a single-argument SELECT through a cancellable call that
 * resumes the supplied continuation with the outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorites2

import app.core3.DeleteAllQuery
import app.core3.DeleteByIdQuery
import app.core3.EntityInsertAdapter
import app.util.ComposeHelpers
import dbutil.DbUtil
import androidx.room.RoomDatabase
import sql.RoomSql
import java.util.Collections
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FavoriteDaoImpl(
    val database: RoomDatabase
) {

    val insertAdapter = EntityInsertAdapter(this, database, 5)

    val updateAdapter = EntityWriteAdapter(this, database, kind = 0)

    val deleteAdapter = DeleteByIdQuery(this, database, 4)

    val clearAdapter = DeleteAllQuery(this, database, 2)

    fun getFavoriteById(id: String, continuation: ContinuationImpl): Any? {
        val statement = RoomSql.acquire(1, "SELECT * FROM favorites WHERE id = ?")
        statement.bindString(1, id)
        return ComposeHelpers.runCancellableCallable(
            database,
            DbUtil.createCancellationSignal(),
            ContextListener(this, statement, 3),
            continuation
        )
    }

    companion object {
        /**
         * Collections.emptyList returns a shared immutable list, so callers cannot add to the
         * result.
         */
        fun noFavorites(): List<Any> = Collections.emptyList()
    }
}
