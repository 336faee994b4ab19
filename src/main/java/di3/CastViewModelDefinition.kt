package di3

import app.filter.FilterListProvider
import app.filter.YearFilters
import app.search6.SearchStore
import helpers.ComposeHelpers

/**
 * Ignores parameters; resolves three dependencies from scope and builds the SearchStore.
 */
internal object CastViewModelDefinition : Function2<av.a, xu.a, SearchStore> {
    override fun invoke(
        scope: av.a,
        parameters: xu.a
    ): SearchStore {
        // Each cast throws ClassCastException if scope returns another type.
        val factory = scope.a(null, bk.d_2::class, null) as bk.d_2
        val yearFilters = scope.a(null, YearFilters::class, null) as YearFilters
        return ComposeHelpers.createFilterStore(
            scope.a(null, FilterListProvider::class, null) as FilterListProvider,
            yearFilters,
            factory
        )
    }
}
