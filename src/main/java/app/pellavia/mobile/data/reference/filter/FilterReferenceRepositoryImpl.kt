/*
 * Fetches three reference lists through ReferenceService and turns each entry into a FilterItem of
 * its name and id string, for use as filter choices. Each method passes a fixed number, 100 for
 * countries and genres and 50 for pritators. A failed request yields an empty list rather than an
 * error value.
 */
package app.pellavia.mobile.data.reference.filter

import app.pellavia.mobile.data.reference.service.ReferenceService
import filter.FilterItem
import app.pellavia.mobile.domain.references.filter.repository.FilterReferenceRepository
import com.haroldadmin.cnradapter.NetworkResponse

class FilterReferenceRepositoryImpl(
    private val referenceService: ReferenceService
) : FilterReferenceRepository {

    override suspend fun getCountryReference(): List<FilterItem> {
        // Any response other than Success, such as a server or network error, gives an empty list,
        // so the mapping below produces no items.
        val result = when (val response = referenceService.getCountryReference(100)) {
            is NetworkResponse.Success -> response.body.data.result
            else -> emptyList()
        }
        // The id becomes its decimal string, so id 7 named Drama becomes FilterItem("Drama", "7").
        return result.map { FilterItem(it.name, it.id.toString()) }
    }


    override suspend fun getPritatorReference(): List<FilterItem> {
        val result = when (val response = referenceService.getPritatorReference(50)) {
            is NetworkResponse.Success -> response.body.data.result
            else -> emptyList()
        }
        return result.map { FilterItem(it.name, it.id.toString()) }
    }

    override suspend fun getGenreReference(): List<FilterItem> {
        val result = when (val response = referenceService.getGenreReference(100)) {
            is NetworkResponse.Success -> response.body.data.result
            else -> emptyList()
        }
        return result.map { FilterItem(it.name, it.id.toString()) }
    }
}
