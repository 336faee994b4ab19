/*
 * Keeps the home model and seven callbacks and, on each composition, hands them to HomeListContent
 * in constructor order.
 */
package ld

import androidx.compose.runtime.Composable
import app.catalog.model.FilterRequest
import app.home.Model

/**
 * The home list content with the arguments it was first called with.
 */
class ScreenContentComposable(
    private val state: Model,
    private val onItemClick: (Any?) -> Unit,
    private val onHistoryClick: (Any?) -> Unit,
    private val onHistoryLongClick: (Any?) -> Unit,
    private val onContentClick: (Any?) -> Unit,
    private val onMoreClick: (String, FilterRequest) -> Unit,
    private val onRefresh: () -> Unit,
    private val onContinueClick: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Arguments go by position, so swapping any two of the four (Any?) -> Unit callbacks would
        // still compile.
        HomeListContent(
            state,
            onItemClick,
            onHistoryClick,
            onHistoryLongClick,
            onContentClick,
            onMoreClick,
            onRefresh,
            onContinueClick,
        )
    }
}
