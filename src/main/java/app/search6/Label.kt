/*
 * Published event carrying a filter request; FOCUS_ITEM publishes the current one.
 */
package app.search6

import app.catalog.model.FilterRequest

data class Label(val currentFilterRequest: FilterRequest)
