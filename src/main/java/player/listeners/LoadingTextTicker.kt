/*
 * After an initial 1.5-second wait, sets the loading text to a random phrase plus an ellipsis
 * every 1.5 seconds, and stops only when its coroutine is cancelled at a delay.
 */
package player.listeners

import app.pellavia.mobile.feat.player.ui.OnePlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.text.PhraseHolder

class LoadingTextTicker(private val fragment: OnePlayerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(1500L)
        while (true) {
            val videoTextView = fragment.binding.loaderState.loadingText
            // random() throws if phrases is empty.
            videoTextView.setText(PhraseHolder.phrases.random() + "…")
            delay(1500L)
        }
    }
}
