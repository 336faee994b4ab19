/*
 * Holds eleven values fixed at construction and forwards them in declaration order to
 * PellaviaUiUtils.PagerItem. Since every field is a private val, a different rendering needs a new
 * instance.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.home.VideoListItem
import app.pellavia.util.PellaviaUiUtils
import combinator.p_2
import g0.n0_2

/**
 * Captures the arguments for PellaviaUiUtils.PagerItem so that the call can be passed around as a
 * composable () -> Unit.
 */
class ContentRendererLambda(
    private val items: VideoListItem,
    private val gridState: p_2,
    private val observeFocusedId: n0_2,
    private val pagerState: Int,
    private val sidebarVisible: Boolean,
    private val onMenuToggle: () -> Unit,
    private val willNavigateToSchedule: () -> Unit,
    private val isMobile: Boolean,
    private val isDesktop: Boolean,
    private val contentPadding: () -> Unit,
    private val onItemClick: () -> Unit
) : @Composable () -> Unit {

    /**
     * Only callable from a composable context. Several arguments share a type, namely four () ->
     * Unit callbacks and three Booleans, so a swap here compiles silently and keeps the order
     * matching PagerItem's parameters.
     */
    @Composable
    override fun invoke() =
        PellaviaUiUtils.PagerItem(
            items,
            gridState,
            observeFocusedId,
            pagerState,
            sidebarVisible,
            onMenuToggle,
            willNavigateToSchedule,
            isMobile,
            isDesktop,
            contentPadding,
           onItemClick
        )


}
