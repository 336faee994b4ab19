package app.reference

import apiresult.ApiSuccess
import filter.FilterItem
import api.reference.ReferenceApi
import repository.Repository

/**
 * Repository for loading reference data (genres, countries, dubbers) with basic caching.
 */
class ReferenceRepository(
    private val referenceService: ReferenceApi
) : Repository {

    private val cache = mutableMapOf<String, List<FilterItem>?>()

    suspend fun getGenres(): List<FilterItem> {
        // An empty cached list counts as a miss, so empty or failed results are refetched next
        // call.
        cache["genres"]?.takeIf { it.isNotEmpty() }?.let { return it }
        val res = referenceService.getGenres(size = 100)
        // Any non-success result becomes an empty list instead of an error.
        val data = when (res) {
            is ApiSuccess -> res.response.data.result
            else -> emptyList()
        }
        // Numeric ids become string values, e.g. id 7 becomes "7".
        val mapped = data.map { FilterItem(name = it.name, value = it.id.toString()) }
        cache["genres"] = mapped
        return mapped
    }

    suspend fun getCountries(): List<FilterItem> {
        // Same cache-miss rule as getGenres.
        cache["countries"]?.takeIf { it.isNotEmpty() }?.let { return it }
        val res = referenceService.getCountries(size = 100)
        val data = when (res) {
            is ApiSuccess -> res.response.data.result
            else -> emptyList()
        }
        val mapped = data.map { FilterItem(name = it.name, value = it.id.toString()) }
        cache["countries"] = mapped
        return mapped
    }

    suspend fun getDubbers(): List<FilterItem> {
        // Same cache-miss rule as getGenres.
        cache["dubbers"]?.takeIf { it.isNotEmpty() }?.let { return it }
        val res = referenceService.getDubbers(size = 100)
        val data = when (res) {
            is ApiSuccess -> res.response.data.result
            else -> emptyList()
        }
        val mapped = data.map { FilterItem(name = it.name, value = it.id.toString()) }
        cache["dubbers"] = mapped
        return mapped
    }
}
