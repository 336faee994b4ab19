package catalog.component

import catalog.component.CatalogMain

class CatalogMainOutputHandler(private val root: CatalogRootComponent) : (CatalogMain.Output) -> Unit {
    /**
     * Passes every catalog output unchanged to the root.
     */
    override fun invoke(output: CatalogMain.Output) = root.onCatalogMainOutput(output)
}
