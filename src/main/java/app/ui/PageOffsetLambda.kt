/*
 * Defers calculateCurrentOffsetForPage on the stored PagerState for the fixed Int page until
 * invoked, so each call computes the value afresh.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState
import app.pellavia.mobile.ui.modiifer.calculateCurrentOffsetForPage

class PageOffsetLambda(
    private val viewModel: PagerState,
    private val pagerState: Int
) : () -> Any?{

    override operator fun invoke() =
        viewModel.calculateCurrentOffsetForPage(pagerState)

}
