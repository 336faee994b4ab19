/*
 * Suspend block that asks favoriteService for one page, using the stored page number and size.
 */
package ea

internal class FetchPageLambda(
    private val repository: FavoriteRepositoryImpl,
    private val pageNumber: Int,
    private val pageSize: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val service = repository.favoriteService
        return service.getFavorites(pageNumber, pageSize)
    }
}
