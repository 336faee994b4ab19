package repository

import filter.FilterItem

/**
 * Reference lists (genres, countries, dubbers) offered as catalog filter values.
 */
interface Repository {
    suspend fun getGenres(): List<FilterItem>

    suspend fun getCountries(): List<FilterItem>

    suspend fun getDubbers(): List<FilterItem>
}
