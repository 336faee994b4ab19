/*
 * Koin definition that builds the SearchStore by resolving a StoreFactory, YearFilters and a
 * FilterListProvider from the scope and passing them to ComposeHelpers.createFilterStore.
 * CastModule registers it with single, so it runs once and every later lookup reuses the resulting
 * store.
 */
package di3

import app.filter.FilterListProvider
import app.filter.YearFilters
import app.search6.SearchStore
import com.arkivanov.mvikotlin.core.store.StoreFactory
import helpers.ComposeHelpers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CastViewModelDefinition : Function2<Scope, ParametersHolder, SearchStore> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SearchStore {
        val factory = scope.get<StoreFactory>(StoreFactory::class, null, null)
        val yearFilters = scope.get<YearFilters>(YearFilters::class, null, null)
        return ComposeHelpers.createFilterStore(
            scope.get<FilterListProvider>(FilterListProvider::class, null, null),
            yearFilters,
            factory
        )
    }
}
