package helpers

import app.filter.FilterListProvider
import app.filter.YearFilters
import app.search6.SearchStore
import com.arkivanov.mvikotlin.core.store.StoreFactory

object ComposeHelpers {
    /** The catalogue's filter store over the filter lists and the year ranges. */
    fun createFilterStore(
        repository: FilterListProvider,
        yearFilters: YearFilters,
        storeFactory: StoreFactory,
    ): SearchStore = SearchStore(repository, yearFilters, storeFactory)
}
