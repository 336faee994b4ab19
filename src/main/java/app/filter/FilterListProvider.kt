/*
 * Supplies the selectable options for each filter category. Content types get a fixed five-entry
 * list with ids "1" to "5", and years come from YearFilters. Countries, dubbers and genres come
 * from the reference repository, while ratings and any other filter type get an empty list.
 */
package app.filter

import app.reference.ReferenceRepository
import filter.ContentTypeFilter
import filter.CountryFilter
import filter.DubbersFilter
import filter.FilterItem
import filter.FilterType
import filter.GenreFilter
import filter.RatingFilter
import filter.YearFilter

class FilterListProvider(
    val  getYearsFilterUseCase: YearFilters, private val referenceRepository: ReferenceRepository
){

    /**
     * The branches are tested top to bottom, so the first matching subtype decides the result.
     */
    suspend fun loadFilterItems(
       filter : FilterType
    )=when(filter){
        is ContentTypeFilter -> listOf(
            FilterItem("Фильмы", "1"),
            FilterItem("Сериалы", "2"),
            FilterItem("Мультфильмы", "3"),
            FilterItem("Аниме", "4"),
            FilterItem("Шоу", "5"))
        is YearFilter -> getYearsFilterUseCase.allYearFilters()
        is CountryFilter -> referenceRepository.getCountries()
        is DubbersFilter -> referenceRepository.getDubbers()
        is GenreFilter -> referenceRepository.getGenres()
        is RatingFilter -> listOf()
        else -> listOf()
    }

}
