/*
 * Drives the filter dialog: it sends type selections to the shared search store and, on back
 * press, either closes the dialog or steps the store out of the filter flow.
 */
package catalog.component

import app.catalog.component.CatalogFilter
import app.catalog.component.CloseOutput
import app.db.DbUtil
import app.filter.model.FilterMode
import app.search6.BackToMain
import app.search6.ClearFilter
import app.search6.SearchStore
import app.search6.SelectTypeIntent
import filter.FilterType

class CatalogNavigator(
    val catalogStore: SearchStore,
    private val output: CatalogFilterOutputHandler
) : CatalogFilter {
    val state = DbUtil.stateOf(catalogStore)

    fun selectType(type: FilterType) = catalogStore.accept(SelectTypeIntent(type))

    override fun onBackPressed() {
        // In Filter mode the dialog closes through CloseOutput, which the root turns into the
        // Inactive config; otherwise the store gets ClearFilter and then BackToMain, in that
        // order.
        if (state.value.filterState.filterScreen is FilterMode.Filter) {
            output(CloseOutput)
        } else {
            catalogStore.accept(ClearFilter.instance)
            catalogStore.accept(BackToMain.instance)
        }
    }
}
