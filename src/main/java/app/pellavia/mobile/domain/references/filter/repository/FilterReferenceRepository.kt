/*
 * Declares three suspending lookups of filter options, each returning a list of FilterItem
 * entries.
 */
package app.pellavia.mobile.domain.references.filter.repository

import filter.FilterItem

interface FilterReferenceRepository {

    suspend fun getGenreReference(): List<FilterItem>

    suspend fun getPritatorReference(): List<FilterItem>

    suspend fun getCountryReference(): List<FilterItem>
}
