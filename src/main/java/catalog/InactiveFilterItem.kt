package catalog

import catalog.component.CatalogNavigator

/**
 * It has the same shape as Filter, so callers tell them apart by type alone.
 */
data class InactiveFilter(val component: CatalogNavigator) : ContentDetail()
