/*
 * Action naming the FilterType whose selections and request field TOGGLE_TYPE clears.
 */
package app.search6

import filter.FilterType

class SelectTypeIntent(val type: FilterType) : FilterAction()
