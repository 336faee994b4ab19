/*
 * Works out how far a pager page sits from the current scroll position and uses that distance
 * either to fade and shift the page, or to shrink and dim it while swiping.
 */
package app.pellavia.mobile.ui.modiifer

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.lerp
import kotlin.math.abs
import kotlin.math.absoluteValue

fun PagerState.calculateCurrentOffsetForPage(page: Int): Float {
    // Positive when the pager has moved past this page, so current page 2 with fraction 0.25 gives
    // 1.25 for page 1.
    return (currentPage - page) + currentPageOffsetFraction
}

fun Modifier.pagerFadeTransition(
    page: Int,
    pagerState: PagerState
) = graphicsLayer {
    val pageOffset = pagerState.calculateCurrentOffsetForPage(page)
    translationX = pageOffset * size.width

    alpha = 1 - abs(pageOffset)
}

fun Modifier.pagerSlideTransition(
    page: Int,
    pagerState: PagerState,
) = graphicsLayer {
    val pageOffset = pagerState.calculateCurrentOffsetForPage(page).absoluteValue
    val startScale = 0.75f
    val endScale = 1f

    // An offset of 0.5 gives scale 0.875 and alpha 0.75.
    lerp(
        start = startScale,
        stop = endScale,
        fraction = 1f - pageOffset.coerceIn(0f, 1f)
    ).also { scale ->
        scaleX = scale
        scaleY = scale
    }

    lerp(
        start = 0.5f,
        stop = 1f,
        fraction = 1f - pageOffset.coerceIn(0f, 1f)
    ).also { alpha = it }
}
