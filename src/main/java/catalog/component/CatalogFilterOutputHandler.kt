package catalog.component

import app.pellavia.mobile.feature.catalog.component.CatalogFilter
import app.pellavia.mobile.feature.catalog.component.CloseOutput

class CatalogFilterOutputHandler(private val root: CatalogRootComponent) : (CatalogFilter.Output) -> Unit {
    override fun invoke(output: CatalogFilter.Output) {
        // Only CloseOutput is handled; every other filter output is ignored.
        if (output == CloseOutput) {
            qj.A0(root.dialogSlot, CatalogRootComponent.DialogConfig.Inactive)
        }
    }
}
