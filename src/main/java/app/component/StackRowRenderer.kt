package app.component

import androidx.compose.runtime.Composable
import `in`.AppUtils
import app.component2.Created
import app.component3.ComponentSource
import app.component3.CoreComponentHolder
import app.component3.ServiceComponentHolder
import app.component3.StoreComponentHolder
import app.ui.util.ScreenUiUtils
import app.util.ComposeHelpers
import factories.ComponentFactories
import layout.ComposeHelpers as LayoutHelpers
import navigation.StackDirection

internal object StackRowRenderer {
    /**
     * The cast throws if the instance is not a ComponentSource. Unlisted holders render nothing.
     */
    val ROW_CONTENT: @Composable (Created) -> Unit = { stack ->
        val element = stack.instance as ComponentSource
        when (element) {
            is CoreComponentHolder -> ComposeHelpers.showAuthScreen(
                element.handle
            )
            is ServiceComponentHolder -> ComponentScreen.Content(element.component)
            is StoreComponentHolder -> ScreenUiUtils.CameraPermissionScreen(
                element.component
            )
            else -> Unit
        }
    }

    /**
     * All arguments are ignored, so the result is the same for every transition.
     */
    val HEADER_CONTENT: (Created, Created, StackDirection) -> Any = { _, _, _ ->
        AppUtils.pairWith(
            LayoutHelpers.createHorizontalSlide(),
            ComponentFactories.defaultFactory(),
        )
    }
}
