package app.ui.actions

import androidx.compose.runtime.Composable
import `in`.AppUtils
import app.component2.Created
import app.report4.AboutScreen
import app.report4.AuthScreen
import app.report4.AuthTvScreen
import app.report4.MainScreen
import app.report4.Screen
import app.report4.SettingsScreen
import app.report4.UpdateScreen
import app.ui.util.ScreenUiUtils
import app.util.ComposeHelpers
import factories.ComponentFactories
import layout.ComposeHelpers as LayoutHelpers
import navigation.StackDirection
import settings.UiHelpers
import update.UpdateScreens

internal object StackItemRenderer {
    /**
     * All three arguments are ignored, so every transition gets the same horizontal slide paired
     * with the default factory.
     */
    val ITEM_CONTENT: (Created, Created, StackDirection) -> Any = { _, _, _ ->
        AppUtils.pairWith(
            LayoutHelpers.createHorizontalSlide(),
            ComponentFactories.defaultFactory(),
        )
    }

    /**
     * The cast throws if the stack instance is not a Screen. A Screen subtype not listed here
     * renders nothing.
     */
    val TITLE_CONTENT: @Composable (Created) -> Unit = { stack ->
        when (val screen = stack.instance as Screen) {
            is MainScreen -> ComposeHelpers.SettingsScreen(screen.component)
            is SettingsScreen -> UiHelpers.renderLoader(screen.component)
            is AboutScreen -> com.bumptech.glide.d_2.a(screen.component)
            is UpdateScreen -> UpdateScreens.showUpdateSheet(screen.component)
            is AuthScreen -> ScreenUiUtils.SignInScreen(screen.component)
            is AuthTvScreen -> ComposeHelpers.showSelectorPanel(screen.component)
            else -> Unit
        }
    }
}
