/*
 * Reacts to the filter dialog's output on behalf of the root component.
 */
package catalog.component

import app.catalog.component.CatalogFilter
import app.catalog.component.CloseOutput
import com.arkivanov.decompose.router.slot.activate

class CatalogFilterOutputHandler(private val root: CatalogRootComponent) : (CatalogFilter.Output) -> Unit {
    override fun invoke(output: CatalogFilter.Output) {
        // Only CloseOutput is handled, by swapping the dialog slot to the Inactive config; every
        // other output is ignored.
        if (output == CloseOutput) {
            root.dialogSlot.activate(CatalogRootComponent.DialogConfig.Inactive)
        }
    }
}
