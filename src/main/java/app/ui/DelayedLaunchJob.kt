/*
 * Waits for a per-card delay, then launches a call to viewModel.h with viewModel.e.b.intValue plus
 * one; each invoke does one such step.
 */
package app.ui

import app.home.FeaturedContentItem
import app.pellavia.util.AppUtils
import g0.n0_2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import t0.n1_2

class DelayedLaunchJob(
    private val landscapeCards: ImmutableList<*>,
    private val scope: CoroutineScope,
    private val pagerState: n1_2,
    private val viewModel: n0_2
) {
    // Waits for the current card's delay, then moves the pager one page forward.
    suspend operator fun invoke() {
        val idx = AppUtils.intValueOf(pagerState)
        // Throws if that index is outside landscapeCards or the card there is not a
        // FeaturedContentItem.
        val delay = (landscapeCards[idx] as FeaturedContentItem).delayTime
        delay(delay)

        // launch does not wait, so invoke returns right after the delay and the call runs in
        // scope.
        scope.launch {
            viewModel.h(viewModel.e.b.intValue + 1)
        }
    }

}
