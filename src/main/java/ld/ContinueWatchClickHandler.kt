package ld

import app.home.HomeEvents

class ContinueWatchClickHandler(private val receiver: HomeEvents) : () -> Unit {

    override fun invoke() {
        // Takes no arguments; the component sends its action as is.
        receiver.onContinueWatchClicked()
    }
}
