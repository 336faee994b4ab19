/*
 * Refreshing awaits one syncFeatured call on the featured source, nothing more.
 */
package app.feed

import app.featured2.FeaturedSource

/**
 * Refreshes the featured content.
 */
class FeedRefresher(
    private val featuredRepository: FeaturedSource,
) {
    suspend fun refresh() {
        featuredRepository.syncFeatured()
    }
}
