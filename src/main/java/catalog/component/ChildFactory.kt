/*
 * Creates the root's main child: for CatalogMain it wraps a new CatalogComponent that uses the
 * root's repository and store and reports back through a CatalogMainOutputHandler.
 */
package catalog.component

import catalog.MainComponent
import com.arkivanov.decompose.ComponentContext

class ChildFactory(private val root: CatalogRootComponent) : (CatalogRootComponent.Config, ComponentContext) -> MainComponent {

    /**
     * With no else branch, adding a Config case stops this from compiling until it has a branch
     * here.
     */
    override fun invoke(config: CatalogRootComponent.Config, componentContext: ComponentContext): MainComponent = when (config) {
        CatalogRootComponent.Config.CatalogMain -> {
            MainComponent(
                CatalogComponent(
                    contentRepository = root.contentRepository,
                    catalogStore = root.catalogStore,
                    componentContext = componentContext,
                    output = CatalogMainOutputHandler(root)
                )
            )
        }
    }
}
