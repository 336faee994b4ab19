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

import com.haroldadmin.cnradapter.NetworkResponse
import app.paging.state.BaseResponse
import app.content.model.SettingMainConfig

class FeaturedRepositoryImpl(
    private val contentService: ContentService,
    private val featuredDao: FeaturedDao,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : FeaturedRepository {

    suspend fun loadFeaturedContent(): List<FeaturedContentItem> {
        // A response that is not NetworkResponse.Success<*>, or one with null data, yields an empty list instead of
        // an error.
        val response = contentService.getFeaturedContent() as? NetworkResponse.Success<BaseResponse<List<SettingMainConfig>>>
        return response?.body?.data
            ?.map {
                it.toFeaturedContentItem()
            } ?: emptyList()
    }

    /**
     * Emits again each time the featured table changes, and each emission is mapped row by row.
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
     * If the response has no data, this returns before the DAO is called, so the cached featured
     * rows stay as they were.
     */
    private suspend fun updateFeaturedContentFromNetwork() {
        val response = contentService.getFeaturedContent() as? NetworkResponse.Success<BaseResponse<List<SettingMainConfig>>>
        val featuredContents = response?.body?.data?.map {
            it.mapToFeaturedContentEntity()
        } ?: return
        featuredDao.updateFeaturedContents(featuredContents)
    }
}
