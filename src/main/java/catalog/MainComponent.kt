package catalog

import catalog.component.CatalogComponent

/**
 * As a data class, two Main values are equal when their components are equal.
 */
data class Main(val component: CatalogComponent)
