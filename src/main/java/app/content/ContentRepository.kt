package app.content

import contentapi.EnvironmentConfig

/**
 * Thin pass-through to the content service with no caching or error handling.
 */
class ContentRepository(
    private val contentService: EnvironmentConfig
) {
    /**
     * Every filter is forwarded by name unchanged, including null values.
     */
    suspend fun search(
        genres: List<String>?,
        sources: List<String>?,
        countries: List<String>?,
        dubbers: List<String>?,
        playlists: List<String>?,
        periods: List<String>?,
        search: String?,
        sort: String?,
        page: Int,
        limit: Int
    ) = contentService.search(
        genres = genres,
        sources = sources,
        countries = countries,
        dubbers = dubbers,
        playlists = playlists,
        periods = periods,
        search = search,
        sort = sort,
        page = page,
        limit = limit
    )

    suspend fun fetchById(id: String?) = contentService.fetchById(id)

    suspend fun fetchFeed() = contentService.fetchFeed()
}
