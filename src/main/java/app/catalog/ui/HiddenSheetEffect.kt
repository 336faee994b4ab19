package app.catalog.ui

import component.FilterSheetComponent
import kotlinx.coroutines.CoroutineScope
import app.data.j3_2
import app.data.k3_2
import navigation.DefaultFilterSheetComponent

/**
 * Notifies the filter sheet component once the sheet has been fully hidden.
 */
class HiddenSheetEffect(
    @JvmField val sheetState: j3_2,
    @JvmField val component: FilterSheetComponent,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only a Hidden current value triggers onSheetHidden. Any other sheet value is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (sheetState.b.h() == k3_2.Hidden) {
            (component as DefaultFilterSheetComponent).onSheetHidden()
        }
    }
}
