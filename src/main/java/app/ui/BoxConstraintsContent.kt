/*
 * Lays out a horizontally paging carousel of featured items sized from the box's maximum width,
 * then emits an icon after it. Each composition first stores that width into the shared width
 * state. Code inside the page content reads the stored width back to choose slide or fade
 * transitions and compact or wide item layouts. Raw pager page numbers are shifted and wrapped
 * onto the list so paging cycles through the items, and the wrapped current page is written into
 * the list state for other readers.
 */
package app.ui

import app.compose.PagerFactory
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R
import app.pellavia.mobile.ui.modiifer.pagerFadeTransition
import app.pellavia.mobile.ui.modiifer.pagerSlideTransition
import app.home.FeaturedContentItem
import flows.SearchFlow
import app.data.ClickHandler
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import search.SearchTarget
import util.AppUtils
import util.PagerItem
import widgets.Icon

/**
 * Implements the content lambda of a BoxWithConstraints as a class, so everything it captures
 * arrives as constructor fields.
 */
class BoxConstraintsContent(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val onPageChange: (Int) -> Unit,
    private val widthState: t0.m1_2,
    private val layoutState: t0.v3_2,
    private val gestureModifier: SearchTarget,
    private val pages: ImmutableList<Any>,
    private val onPageAction: (Int) -> Unit,
    private val listState: t0.n1_2,
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(boxScope: BoxWithConstraintsScope) {
        // Must run before the pager is composed, because the page content below reads this stored
        // value instead of boxScope.
        AppUtils.setFloatValueOf(widthState, boxScope.maxWidth.value)
        val contentPadding = if (boxScope.maxWidth < 550.dp)
            0.dp
        else
            16.dp

        // Used as horizontal content padding on each side, so wide layouts show neighbouring pages
        // at the edges. For example, 600dp gives 600/5 = 120dp per side and leaves a 360dp page,
        // and 900dp gives 300dp per side and leaves a 300dp page. Below 550dp the page fills the
        // width.
        val pageSize = if (boxScope.maxWidth < 550.dp) 0.dp
        else {
            boxScope.maxWidth / if (boxScope
                    .maxWidth < 800.dp
            ) 5 else 3
        }

        val sideContentPadding =
            PaddingValues(
                horizontal = pageSize,
            )

        // Recreated only when onPageChange changes; layoutState is not a key, so the handler keeps
        // the layoutState from the composition that created it.
        val listStateCallback =
            remember(onPageChange) {
                ClickHandler(
                    onValueChange = onPageChange,
                    state = layoutState,
                )
            }

        // The handler above is passed as onPrevious, while the SearchFlow for onNext is not
        // remembered and is built again on every recomposition.
        val scrollableModifier = androidx.compose.foundation.b_2.a(
            null,
            AppUtils.keyInputModifier(
                scope = scope,
                pagerState = pagerState,
                onPrevious = listStateCallback,
                onNext = SearchFlow(gestureModifier, 28),
            ),
            true,
        )

        // beyondBoundsPageCount = 1 keeps one extra page composed past each visible edge, so a
        // neighbour is ready before a swipe reveals it.
        HorizontalPager(
            state = pagerState,
            modifier = scrollableModifier,
            contentPadding = sideContentPadding,
            beyondBoundsPageCount = 1,
            pageSpacing = contentPadding,
        ) { page ->
            val posterModel = pages
            // Page indices are offset by 2000 and wrapped onto the list size
            val currentPageIndex = AppUtils.floorMod(
                page - 2000,
                posterModel.size,
            )
            // Wrapped the same way as currentPageIndex but from the pager's current page; with 5
            // items, both page 2003 and page 1998 map to 3.
            val currentPoster =
                AppUtils.floorMod(pagerState.currentPage - 2000, posterModel.size)
            // Runs inside every composed page, so each visible or beyond-bounds page writes the
            // same value.
            AppUtils.setIntValueOf(listState, currentPoster)

            // Strictly above 550 uses slide and 550 or less uses fade, whereas the spacing above
            // switches at 550dp itself.
            val pagerTransform =
                if (AppUtils.getFloatValueOf(widthState) > 550f)
                    Modifier.pagerSlideTransition(
                        page,
                        pagerState,
                    )
                else
                    Modifier.pagerFadeTransition(
                        page,
                        pagerState,
                    )

            // At exactly 550 both this and aligned are false, while spacing and padding already
            // use the wide values.
            val disabledIndex =
                AppUtils.getFloatValueOf(widthState) > 550f && pagerState.currentPage != page
            val aligned = AppUtils.getFloatValueOf(widthState) < 550f
            // Item and favourite flag come from the same element, and any element that is not a
            // FeaturedContentItem fails the cast.
            PagerItem(
                item = (posterModel[currentPageIndex] as FeaturedContentItem).item,
                modifier = pagerTransform,
                pagerState = pagerState,
                page = page,
                isFavorite = (posterModel[currentPageIndex] as FeaturedContentItem).isFavorite,
                onClick = remember(
                    onPageAction,
                    posterModel,
                    currentPageIndex
                ) {
                    // Rebuilt only when the action, the list or the wrapped index changes, and it
                    // receives the whole list plus the wrapped position.
                    ContentCardPreviewLambda(
                        onPositionClick = onPageAction,
                        featured = posterModel,
                        currentPosition = currentPageIndex
                    )
                },
                fraction = remember(onPageChange) {
                    // Keyed only on onPageChange, so, as with the handler above, layoutState is
                    // taken from the composition that created it.
                    PagerFactory(
                        onPageChange,
                        layoutState
                    )
                },
                forceUnAligned = disabledIndex,
                isCompactScreen = aligned,
            )
        }

        // Emitted after the pager in the same box content, so it is drawn on top. The 32dp
        // horizontal and 16dp vertical padding are applied before the outer modifier calls.
        Icon(
            painter = painterResource(id = R.drawable.pellavia),
            modifier = androidx.compose.foundation.layout.a.m(
                androidx.compose.foundation.layout.b_2.a_2.a(
                    androidx.compose.foundation.layout.f_2.o(
                        if (1.0f == 1.0f)
                            androidx.compose.foundation.layout.f_2.a_2
                        else
                            androidx.compose.foundation.layout.d_2.j(1.0f),
                        null,
                        3,
                    ).padding(horizontal = 32.dp, vertical = 16.dp),
                    f1.a.b,
                )
            ),
        )
    }
}
