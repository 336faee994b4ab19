/*
 * Dispatches by kind to one of four composables, passing the flag and the content cast to the type
 * each one expects.
 */
package app.watch.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import catalog.component.CatalogNavigator
import app.util.ComposeHelpers
import `in`.AppUtils

/** Recomposition entry points for several composables. */
class ComposableContentLambda(
    private val kind: Int,
    private val flag: Boolean,
    private val content: Any,
) {
    @Composable
    fun Content() {
        // Content must match kind: a Modifier for 0 to 2, or a CatalogNavigator for any other
        // kind, or the cast fails.
        when (kind) {
            0 -> ComposeHelpers.LoadingPlaceholder(flag, content as Modifier)
            1 -> ComposeHelpers.showPlaceholder(flag, content as Modifier)
            2 -> AppUtils.PosterSkeleton(flag, content as Modifier)
            else -> ComposeHelpers.FilterBar(content as CatalogNavigator, flag)
        }
    }
}
