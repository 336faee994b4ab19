package catalog

import catalog.component.CatalogComponent

/**
 * As a data class, two MainComponent values are equal when their components are equal.
 */
data class MainComponent(val component: CatalogComponent)
