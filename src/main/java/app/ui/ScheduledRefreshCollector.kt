/*
 * On each invoke, passes items.h a new DispatchLambda built from both callbacks, pagerState and
 * the constant 20.
 */
package app.ui

import app2.DispatchLambda
import t0.n1_2
import v1.e0_2
import z.h

class ScheduledRefreshCollector(
    private val onOpenItem: () -> Unit,
    private val onNavigateBack: () -> Unit,
    private val pagerState: n1_2
) {

    suspend operator fun invoke(items: e0_2) {
        items.h(DispatchLambda(onOpenItem, onNavigateBack, pagerState, 20))
    }

}
