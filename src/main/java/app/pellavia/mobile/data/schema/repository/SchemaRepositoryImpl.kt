/*
 * Supplies the home-screen tabs and each tab's content rows by calling SchemaService and mapping
 * the responses to domain models. Tabs are kept in memory after the first non-empty successful
 * fetch, but content is fetched again on every call. Responses that are not successful give an
 * empty list, or a flow that emits nothing.
 */
package app.pellavia.mobile.data.schema.repository

import app.pellavia.mobile.data.schema.mapper.mapToContentRowItem
import app.pellavia.mobile.data.schema.mapper.mapToTabItemDto
import app.pellavia.mobile.data.schema.service.SchemaService
import app.pellavia.mobile.domain.content.model.ContentRowItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.haroldadmin.cnradapter.NetworkResponse
import app.pellavia.mobile.domain.schema.SchemaRepository
import app.pellavia.mobile.domain.schema.model.TabItemDTO

class SchemaRepositoryImpl(
    private val schemaService: SchemaService,
) : SchemaRepository {

    /**
     * Empty means not loaded yet. A successful response with zero tabs also leaves it empty, so
     * the next collection fetches again.
     */
    private var tabsSchema: List<TabItemDTO> = mutableListOf()

    override suspend fun getContentByTabId(tabId: String): List<ContentRowItem> {
        val result = mutableListOf<ContentRowItem>()
        val response = schemaService.getHomeScreenSchema()
        // Any non-success response falls through and returns the empty list without throwing.
        if (response is NetworkResponse.Success) {
            // If several schema entries share the tabId, lastOrNull takes the last one. No match
            // gives an empty list.
            val mainScreenSchema =
                response.body.data.schema.lastOrNull { it.tabId == tabId }?.categories
                    ?: emptyList()
            result.addAll(mainScreenSchema.map { it.mapToContentRowItem() })
        }
        return result
    }

    override fun getMainTabs(): Flow<List<TabItemDTO>> {
        return flow {
            // Tabs are loaded once and then served from memory
            if (tabsSchema.isNotEmpty()) {
                emit(tabsSchema)
            } else {
                val response = schemaService.getHomeTabSchema()
                // On failure the flow completes without emitting and the cache stays empty, so a
                // later collection retries.
                if (response is NetworkResponse.Success) {
                    tabsSchema = response.body.data.data.map { tab -> tab.mapToTabItemDto() }
                    emit(tabsSchema)
                }
            }


        }
    }


}
