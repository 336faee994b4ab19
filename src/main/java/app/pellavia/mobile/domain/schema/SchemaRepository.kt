/*
 * Declares an observable flow of the main tabs and a suspending fetch of content rows for one tab
 * id.
 */
package app.pellavia.mobile.domain.schema

import app.pellavia.mobile.domain.content.model.ContentRowItem
import app.pellavia.mobile.domain.schema.model.TabItemDTO
import kotlinx.coroutines.flow.Flow

interface SchemaRepository {

    fun getMainTabs(): Flow<List<TabItemDTO>>

    suspend fun getContentByTabId(tabId: String): List<ContentRowItem>
}
