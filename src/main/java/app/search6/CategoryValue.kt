/*
 * A FilterAction carrying a category name with its FilterType.
 */
package app.search6

import filter.FilterType

class CategoryValue(val name: String, val type: FilterType) : FilterAction()
