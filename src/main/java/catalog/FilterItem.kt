package catalog

import app.catalog.component.CatalogRoot
import catalog.component.CatalogNavigator

/**
 * It has the same shape as InactiveFilterItem, so only its type distinguishes them.
 */
data class FilterItem(val component: CatalogNavigator) : CatalogRoot.DialogChild()
