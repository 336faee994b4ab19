package catalog.component

import app.pellavia.mobile.feature.catalog.component.CloseOutput
import app.filter.model.FilterMode
import app.listeners.ListenerRegistry
import app.search6.BackToMain
import search.ClearFilters
import app.search6.SearchStore
import app.search6.SelectTypeIntent
import filter.FilterType
import util.stateOf

class CatalogNavigator(
    private val catalogStore: SearchStore,
    private val output: CatalogFilterOutputHandler
) {
    val state = `in`.W(catalogStore.stateOf(), ListenerRegistry.errorListener)

    fun selectType(type: FilterType) = catalogStore.accept(SelectTypeIntent(type))

    /**
     * In Filter mode closing is sent to the output handler; otherwise filters are cleared first,
     * then the store returns to main.
     */
    fun handleClose() {
        if (state.o0().filterState.mode is FilterMode.Filter) {
            output(CloseOutput)
        } else {
            catalogStore.accept(ClearFilters)
            catalogStore.accept(BackToMain)
        }
    }
}
