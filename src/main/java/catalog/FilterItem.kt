package catalog

import catalog.component.CatalogNavigator

/**
 * It has the same shape as InactiveFilter, so only its type distinguishes them.
 */
data class Filter(val component: CatalogNavigator) : ContentDetail()
