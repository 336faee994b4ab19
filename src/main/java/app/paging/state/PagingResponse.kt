/*
 * Serializable result page whose pagination field goes through PagingSerializer instead of a
 * generated serializer.
 */
package app.paging.state

import kotlinx.serialization.Serializable

@Serializable
data class PagingResponse<T>(@Serializable(with = PagingSerializer::class) val pagination: PagingInfo, val result: List<T>) {
    override fun toString(): String = "PagingResponse(paging=$pagination, result=$result)"
}
