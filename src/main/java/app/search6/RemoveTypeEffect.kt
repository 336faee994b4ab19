/*
 * A FilterAction naming one FilterType, with no other data.
 */
package app.search6

import filter.FilterType

class RemoveTypeEffect(val type: FilterType) : FilterAction()
