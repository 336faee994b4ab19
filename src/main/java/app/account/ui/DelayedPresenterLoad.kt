/*
 * Suspending task that writes a presenter into a Compose MutableState, waiting half a second first
 * when the presenter is null.
 */
package app.account.ui

import androidx.compose.runtime.MutableState
import app.menu.component.ContentMenu
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedPresenterLoad(
    val presenter: ContentMenu?,
    val output: MutableState<ContentMenu?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing presenter is published only after a short delay
        if (presenter == null) {
            delay(500L)
        }
        // A non-null presenter is published at once; null is still written, but only after the
        // delay.
        output.value = presenter
    }
}
