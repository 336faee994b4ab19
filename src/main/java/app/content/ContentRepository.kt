/*
 * Forwards content lookups unchanged to the injected contentService, adding no caching, mapping or
 * error handling, so every result or exception comes from the service itself.
 */
package app.content

import app.network.EnvironmentConfig

class ContentRepository(
    val contentService: EnvironmentConfig
) {
    /**
     * Arguments are passed by name, so reordering this signature cannot swap the filter lists;
     * page and limit are not checked here.
     */
    suspend fun search(
        typeIds: List<String>,
        genreIds: List<String>,
        pritatorIds: List<String>,
        countryIds: List<String>,
        dateBetween: List<String>,
        ratingBetween: List<String>,
        orderBy: String?,
        ratingBy: String?,
        page: Int,
        limit: Int
    ) = contentService.search(
        typeIds = typeIds,
        genreIds = genreIds,
        pritatorIds = pritatorIds,
        countryIds = countryIds,
        dateBetween = dateBetween,
        ratingBetween = ratingBetween,
        orderBy = orderBy,
        ratingBy = ratingBy,
        page = page,
        limit = limit
    )

    suspend fun fetchById(id: String) = contentService.fetchById(id)

    suspend fun fetchFeed() = contentService.fetchFeed()
}
