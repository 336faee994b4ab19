/*
 * Message with per-type item lists; TOGGLE_ITEM sends the whole updated selection map.
 */
package app.search6

import filter.FilterItem
import filter.FilterType

class ItemsEffect(val items: Map<FilterType,List<FilterItem>>) : FilterIntent()
