/*
 * Creates the child for the root's dialog slot, where Active gives a FilterItem and Inactive an
 * InactiveFilterItem.
 */
package catalog.component

import app.catalog.component.CatalogRoot
import catalog.FilterItem
import catalog.InactiveFilterItem
import com.arkivanov.decompose.ComponentContext

class DialogChildFactory(private val root: CatalogRootComponent) : (CatalogRootComponent.DialogConfig, ComponentContext) -> CatalogRoot.DialogChild {

    override fun invoke(config: CatalogRootComponent.DialogConfig, componentContext: ComponentContext): CatalogRoot.DialogChild {
        // Each call builds a fresh navigator on root.catalogStore, whose close output goes back to
        // this root.
        val navigator = CatalogNavigator(
            catalogStore = root.catalogStore,
            output = CatalogFilterOutputHandler(root)
        )
        // No else branch, so a new DialogConfig case must be added here before this compiles.
        return when (config) {
            CatalogRootComponent.DialogConfig.Active -> FilterItem(navigator)
            CatalogRootComponent.DialogConfig.Inactive -> InactiveFilterItem(navigator)
        }
    }
}
