package app.featured2

import kotlinx.coroutines.flow.Flow

/**
 * The featured carousel: the stored slides, and their refresh from the server.
 */
interface FeaturedSource {
    fun featuredContents(): Flow<List<FeaturedContentItem>>

    suspend fun syncFeatured()
}
