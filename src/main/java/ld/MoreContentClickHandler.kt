/*
 * Passes the name and filter request, unchanged and in order, to the receiver's
 * onMoreContentClicked.
 */
package ld

import app.catalog.model.FilterRequest
import app.home.HomeEvents

class MoreContentClickHandler(private val receiver: HomeEvents) : (String, FilterRequest) -> Unit {

    override operator fun invoke(name: String, filterRequest: FilterRequest) {
        receiver.onMoreContentClicked(name, filterRequest)
    }
}
