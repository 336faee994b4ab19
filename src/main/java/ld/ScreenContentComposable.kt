package ld

import androidx.compose.runtime.Composer
import app.home.HomeState
import recompose.RecomposeFlags
import app.util.ComposeHelpers

/**
 * Restarts the home list content with the arguments it was first called with.
 */
class ScreenContentComposable(
    private val state: HomeState,
    private val onItemClick: (Any) -> Unit,
    private val onItemLongClick: (Any) -> Unit,
    private val onRetry: () -> Unit,
    private val onMoreClick: (Any) -> Unit,
    private val onRefresh: (Any) -> Unit,
    private val content: (Composer, Int) -> Unit,
    private val onContinueClick: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {

    /**
     * The force argument is ignored. The flags come from the stored changed value with its lowest
     * bit set.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Arguments are passed in the same order they were captured.
        ComposeHelpers.HomeListContent(
            state,
            onItemClick,
            onItemLongClick,
            onRetry,
            onMoreClick,
            onRefresh,
            content,
            onContinueClick,
            composer,
            RecomposeFlags.updateChangedFlags(changed or 1)
        )
    }
}
