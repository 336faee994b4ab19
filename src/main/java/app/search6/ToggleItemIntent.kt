/*
 * Action toggling one item within a type; clearFirst empties that type's selections first.
 */
package app.search6

import filter.FilterItem
import filter.FilterType

class ToggleItemIntent(val item: FilterItem, val type: FilterType, val clearFirst: Boolean) :
    FilterAction()
