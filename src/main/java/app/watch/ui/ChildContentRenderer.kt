package app.watch.ui

import androidx.compose.runtime.Composable
import app.component2.Created
import app.detail.state.MovieDetailChild
import app.detail.state.RootChild
import app.util.UiScreens
import `in`.AppUtils

object ChildContentRenderer {

    @Composable
    fun render(child: Created) {
        // Any other child type renders nothing, leaving the slot empty instead of failing.
        when (val instance = child.instance) {
            is MovieDetailChild -> AppUtils.MovieDetailContent(instance.component)
            is RootChild -> UiScreens.RootScreen(instance.component)
            else -> {}
        }
    }
}
