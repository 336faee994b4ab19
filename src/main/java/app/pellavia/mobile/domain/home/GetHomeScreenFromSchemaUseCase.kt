/*
 * Builds a tab's home screen by turning each schema entry for that tab into a category row filled
 * with the videos its request returns. A call emits the stored rows at once if the tab was loaded
 * before. Otherwise it fetches the rows one by one in schema order, stores them and emits them.
 * The store lives in this instance and is never cleared.
 */
package app.pellavia.mobile.domain.home

import app.pellavia.mobile.domain.category.CategoryItem
import app.pellavia.mobile.domain.content.ContentRepository
import app.pellavia.mobile.domain.content.model.ContentRequest
import app.pellavia.mobile.domain.schema.SchemaRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GetHomeScreenFromSchemaUseCase(
    private val schemaRepository: SchemaRepository,
    private val contentRepository: ContentRepository
) {
    /**
     * Keyed by tab id, this holds the rows from the last complete load of that tab.
     */
    private val screenModelHashMap = hashMapOf<String, List<HomeScreenModel>>()

    operator fun invoke(tabId: String): Flow<ArrayList<HomeScreenModel>> = flow<List<HomeScreenModel>> {
        val cachedModels = screenModelHashMap[tabId]

        if (cachedModels != null) {
            emit(cachedModels)
            return@flow
        }

        val homeScreenModelList = arrayListOf<HomeScreenModel>()
        schemaRepository.getContentByTabId(tabId)
            .forEach { homeData ->
                val homeItemModel = getHomeScreenModel(
                    categoryItem = homeData.categoryItem,
                    contentRequest = homeData.moreRequest
                )
                homeScreenModelList.add(homeItemModel)
            }

        // Cached only once every category has loaded, so a failed fetch is tried again next time.
        screenModelHashMap[tabId] = homeScreenModelList

        emit(homeScreenModelList)
    }.map { it as ArrayList<HomeScreenModel> }

    private suspend fun getHomeScreenModel(
        categoryItem: CategoryItem,
        contentRequest: ContentRequest
    ): HomeScreenModel {
        val videoListItems = contentRepository.getVideoListItemsByContentRequest(
            request = contentRequest,
        )

        return HomeScreenModel(
            categoryItem = categoryItem,
            items = videoListItems
        )
    }
}
