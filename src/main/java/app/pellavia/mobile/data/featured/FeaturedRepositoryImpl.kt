/*
 * Fetches featured content from ContentService and caches it through FeaturedDao, then exposes the
 * cached rows as a flow of app items. A response is used only if it is of type d_2.c_2; any other
 * response gives an empty result or leaves the cache unchanged.
 */
package app.pellavia.mobile.data.featured

import app.pellavia.mobile.data.content.service.ContentService
import app.pellavia.mobile.data.featured.db.FeaturedDao
import app.pellavia.mobile.data.featured.mapper.toFeaturedContentItem
import app.pellavia.mobile.data.featured.mapper.mapToFeaturedContentEntity

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import featured.FeaturedContentItem
import featured.FeaturedRepository

import vl.d_2

class FeaturedRepositoryImpl(
    private val contentService: ContentService,
    private val featuredDao: FeaturedDao,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : FeaturedRepository {

    /**
     * Goes straight to the network and skips the cache, giving an empty list if the cast or its
     * data is null.
     */
    suspend fun loadFeaturedContent(): List<FeaturedContentItem> {
        val response = contentService.getFeaturedContent() as? d_2.c_2
        return response?.a?.data
            ?.map {
                it.toFeaturedContentItem()
            } ?: emptyList()
    }

    /**
     * Maps each list the DAO emits, so a cache write reaches collectors as a new list.
     */
    override suspend fun flowOnFeaturedContent(): Flow<List<FeaturedContentItem>> {
        return featuredDao.flowOnFeatured().map { contentFeatured ->
            contentFeatured.map { it.toFeaturedContentItem() }
        }
    }

    override suspend fun updateFeatured() {
        updateFeaturedContentFromNetwork()
    }

    /**
     * Returns early when the cast fails or data is null, keeping the cached rows. An empty data
     * list still goes to updateFeaturedContents.
     */
    private suspend fun updateFeaturedContentFromNetwork() {
        val response = contentService.getFeaturedContent() as? d_2.c_2
        val featuredContents = response?.a?.data?.map {
            it.mapToFeaturedContentEntity()
        } ?: return
        featuredDao.updateFeaturedContents(featuredContents)
    }
}
