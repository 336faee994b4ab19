/*
 * Wraps the receiver's onRefresh as a no-argument function for callbacks.
 */
package ld

import app.home.HomeEvents

class RefreshHandler(private val receiver: HomeEvents) : () -> Unit {

    override fun invoke() {
        receiver.onRefresh()
    }
}
