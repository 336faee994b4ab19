package app.pellavia.mobile.data.reference.filter

import app.pellavia.mobile.data.reference.service.ReferenceService
import filter.FilterReference
import repository.FilterReferenceRepository
import com.haroldadmin.cnradapter.NetworkResponse

/**
 * Each lookup turns any non-Success response into an empty list, so callers cannot tell a failure
 * from no entries.
 */
class FilterReferenceRepositoryImpl(
    private val referenceService: ReferenceService
) : FilterReferenceRepository {

    override suspend fun getCountryReference(): List<FilterReference> {
        val result = when (val response = referenceService.getCountryReference(100)) {
            is NetworkResponse.Success -> response.value.data.result
            else -> emptyList()
        }
        // Each entry's Int id is passed on as a string.
        return result.map { FilterReference(it.name, it.id.toString()) }
    }


    /**
     * Dubbers are requested with 50, while countries and genres use 100.
     */
    override suspend fun getPritatorReference(): List<FilterReference> {
        val result = when (val response = referenceService.getPritatorReference(50)) {
            is NetworkResponse.Success -> response.value.data.result
            else -> emptyList()
        }
        return result.map { FilterReference(it.name, it.id.toString()) }
    }

    override suspend fun getGenreReference(): List<FilterReference> {
        val result = when (val response = referenceService.getGenreReference(100)) {
            is NetworkResponse.Success -> response.value.data.result
            else -> emptyList()
        }
        return result.map { FilterReference(it.name, it.id.toString()) }
    }
}
