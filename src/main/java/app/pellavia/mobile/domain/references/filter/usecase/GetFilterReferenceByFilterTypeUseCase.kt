/*
 * Picks the option list for one filter category. Content types and year buckets come from fixed
 * in-code lists, while the country, dubber and genre lists are fetched from the repository. Rating
 * yields no options.
 */
package app.pellavia.mobile.domain.references.filter.usecase

import filter.FilterItem
import app.pellavia.mobile.domain.references.filter.model.FilterType
import app.pellavia.mobile.domain.references.filter.repository.FilterReferenceRepository

class GetFilterReferenceByFilterTypeUseCase(
    private val getYearsFilterUseCase: GetYearsFilterUseCase,
    private val referenceRepository: FilterReferenceRepository
) {

    suspend operator fun invoke(filterType: FilterType): List<FilterItem> {
        // The when is used as an expression with no else branch, so it must cover every
        // FilterType, and a new subtype needs a branch here.
        return when (filterType) {
            is FilterType.ContentType -> listOf(
                FilterItem("Фильмы", "1"),
                FilterItem("Сериалы", "2"),
                FilterItem("Мультфильмы", "3"),
                FilterItem("Аниме", "4"),
                FilterItem("Шоу", "5")
            )

            FilterType.Country -> {
                referenceRepository.getCountryReference()
            }

            FilterType.Dubbers -> {
                referenceRepository.getPritatorReference()
            }

            is FilterType.Year -> {
                getYearsFilterUseCase.getYearsFilterInFilterItems()
            }

            // Callers receive an empty list for Rating, not an error.
            FilterType.Rating -> emptyList()
            FilterType.Genre -> {
                referenceRepository.getGenreReference()
            }
        }
    }
}
