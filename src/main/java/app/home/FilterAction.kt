/*
 * Home action pairing a display name with a catalog filter request.
 */
package app.home

import app.catalog.model.FilterRequest

class FilterAction(val name: String, val filterRequest: FilterRequest) : HomeAction
