package app.catalog.ui

import app.filter.model.FilterState
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import catalog.component.CatalogNavigator
import ui.AppUtils

/**
 * Recomposes the filter sheet with the captured arguments.
 */
class FilterSheet(
    @JvmField val navigator: CatalogNavigator,
    @JvmField val filterState: FilterState,
    @JvmField val selection: List<*>,
    @JvmField val title: String,
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val changed: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as t0.p_2
        // The captured flags get bit 1 set, so the sheet recomposes with its captured arguments
        // instead of being skipped. p2 is unused.
        AppUtils.FilterSheet(navigator, filterState, selection, title, onSelect, composer, `in`.b_2.t0(changed or 1))
        return Unit
    }
}
