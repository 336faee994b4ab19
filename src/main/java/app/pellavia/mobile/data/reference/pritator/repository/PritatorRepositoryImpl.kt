/*
 * Loads the dubbers for one content item through ContentService and converts them to Pritator
 * objects ordered by watch count, highest first. A failed response gives an empty list. Only the
 * first entry after sorting can be flagged most viewed.
 */
package app.pellavia.mobile.data.reference.pritator.repository

import app.pellavia.mobile.data.content.service.ContentService
import app.pellavia.mobile.data.reference.pritator.mapper.mapToPritator
import com.haroldadmin.cnradapter.NetworkResponse
import app.pritator.model.Pritator
import app.pellavia.mobile.domain.references.pritator.PritatorRepository

class PritatorRepositoryImpl(
    private val contentService: ContentService
) : PritatorRepository {

    override suspend fun getDubbersById(itemId: String): List<Pritator> {
        // Example: counts 40, 12 and 5 give flags true, false and false, while a top count of 10
        // gives no flag. The sort is stable, so among equal top counts the first in server order
        // wins.
        return when (val response = contentService.getContentDubbersById(itemId)) {
            is NetworkResponse.Success -> response.body.data
                .sortedByDescending { it.watchCount }
                // Only the top pritator counts as most viewed, and only with more than 10 views
                .mapIndexed { index, pritator -> pritator.mapToPritator(index == 0 && pritator.watchCount > 10) }
            else -> emptyList()
        }
    }

}
