/*
 * Forwards each output of the catalog list, unchanged, to the root component's
 * onCatalogMainOutput.
 */
package catalog.component

import catalog.ContentListHandler

class CatalogMainOutputHandler(private val root: CatalogRootComponent) : (ContentListHandler.Output) -> Unit {
    override fun invoke(output: ContentListHandler.Output) = root.onCatalogMainOutput(output)
}
