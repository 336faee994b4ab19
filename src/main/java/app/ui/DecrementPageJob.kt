/*
 * Suspends until the pager jumps, without animation, to the page before its current one.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState

class DecrementPageJob(private val pagerState: PagerState) {
    suspend operator fun invoke() {
        pagerState.scrollToPage(pagerState.currentPage - 1)
    }
}
