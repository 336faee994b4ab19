package catalog

import app.catalog.component.CatalogRoot
import catalog.component.CatalogNavigator

/**
 * It has the same shape as FilterItem, so callers tell them apart by type alone.
 */
data class InactiveFilterItem(val component: CatalogNavigator) : CatalogRoot.DialogChild()
