/*
 * Loads genres, countries and dubbers from referenceService and turns each entry into a FilterItem
 * whose value is its id as text, keeping the results in an in-memory map keyed by list name. All
 * three getters follow the same path: check the cache, request up to 100 items, map them, then
 * store the list.
 */
package app.reference

import com.haroldadmin.cnradapter.NetworkResponse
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

    override suspend fun getGenres(): List<FilterItem> {
        // Only a non-empty cached list returns early, so after a failed request, which stores an
        // empty list, the next call fetches again.
        cache["genres"]?.takeIf { it.isNotEmpty() }?.let { return it }
        val res = referenceService.getGenres(limit = 100)
        val data = when (res) {
            is NetworkResponse.Success -> res.body.data.result
            else -> emptyList()
        }
        // An entry with id 7 and name Drama becomes FilterItem(name = "Drama", value = "7").
        val mapped = data.map { FilterItem(name = it.name, value = it.id.toString()) }
        cache["genres"] = mapped
        return mapped
    }

    override suspend fun getCountries(): List<FilterItem> {
        cache["countries"]?.takeIf { it.isNotEmpty() }?.let { return it }
        val res = referenceService.getCountries(limit = 100)
        val data = when (res) {
            is NetworkResponse.Success -> res.body.data.result
            else -> emptyList()
        }
        val mapped = data.map { FilterItem(name = it.name, value = it.id.toString()) }
        cache["countries"] = mapped
        return mapped
    }

    override suspend fun getDubbers(): List<FilterItem> {
        cache["dubbers"]?.takeIf { it.isNotEmpty() }?.let { return it }
        val res = referenceService.getDubbers(limit = 100)
        val data = when (res) {
            is NetworkResponse.Success -> res.body.data.result
            else -> emptyList()
        }
        val mapped = data.map { FilterItem(name = it.name, value = it.id.toString()) }
        cache["dubbers"] = mapped
        return mapped
    }
}
