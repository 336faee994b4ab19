/*
 * Coroutine task that waits 9.9 seconds, then cancels the fragment's autoplay animation if there
 * is one, hides the autoplay view and plays the next item; cancelling it during the delay skips
 * all of this.
 */
package player.listeners

import app.pellavia.mobile.feat.player.ui.OnePlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AutoHideControlsTask(private val fragment: OnePlayerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(9900L)
        val animator = fragment.autoPlayAnimator
        if (animator != null) {
            animator.cancel()
        }
        fragment.setAutoPlayVisible(false)
        fragment.playNext()
    }
}
