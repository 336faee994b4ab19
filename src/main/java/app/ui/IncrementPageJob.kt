package app.ui

import androidx.compose.foundation.pager.PagerState

class IncrementPageJob(private val pagerState: PagerState) {
    suspend operator fun invoke() {
        // Moves one page forward at once, without animation, and does no wrap-around.
        pagerState.scrollToPage(pagerState.currentPage + 1)
    }
}
