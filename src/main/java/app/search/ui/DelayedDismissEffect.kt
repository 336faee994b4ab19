package app.search.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

/**
 * Waits 500 ms, then requests focus and shows the software keyboard if a controller is present.
 */
suspend fun DelayedDismissEffect(
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?
) {
    // Focus is requested only after the 500 ms wait, and the keyboard opens after focus.
    delay(timeMillis = 500L)
    focusRequester.requestFocus()
    // With a null controller, only focus is requested.
    keyboardController?.show()
}
