package app.ui

import app.pellavia.mobile.ui.modiifer.calculateCurrentOffsetForPage
import g0.n0_2

class PageOffsetLambda(
    private val viewModel: n0_2,
    private val pagerState: Int
) : () -> Any?{

    /**
     * Computes the offset for the stored page anew on every call, never caching it.
     */
    override operator fun invoke() =
        viewModel.calculateCurrentOffsetForPage(pagerState)

}
