/*
 * Supplies the two lambdas a Decompose child stack of app screens uses. ITEM_CONTENT builds the
 * transition animator, and TITLE_CONTENT renders each screen by its type, passing the screen's
 * component to the matching composable.
 */
package app.ui.actions

import androidx.compose.runtime.Composable
import about.AboutUsContent
import app.auth.qr.QrRootContent
import app.report4.AboutScreen
import app.report4.AuthScreen
import app.report4.AuthTvScreen
import app.report4.MainScreen
import app.report4.SettingsScreen
import app.report4.UpdateScreen
import app.signin.SignInScreen
import app.ui.screens.SettingRootScreen
import update.showNewVersion
import app.report4.Screen
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.stack.animation.Direction
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimator
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.plus
import com.arkivanov.decompose.extensions.compose.stack.animation.slide

/**
 * Holds both lambdas once as an object, and every caller shares them.
 */
internal object StackItemRenderer {
    /**
     * All three arguments are ignored, so every transition gets the same horizontal slide paired
     * with the default fade.
     */
    val ITEM_CONTENT: (Child.Created<Any, Screen>, Child.Created<Any, Screen>, Direction) -> StackAnimator = { _, _, _ ->
        slide() + fade()
    }

    /**
     * The cast throws ClassCastException if the instance is not a Screen, and a Screen of an
     * unlisted type renders nothing. For example, an UpdateScreen is shown through
     * showNewVersion(screen.component), and an AuthTvScreen through
     * QrRootContent(screen.component).
     */
    val TITLE_CONTENT: @Composable (Child.Created<Any, Screen>) -> Unit = { stack ->
        when (val screen = stack.instance as Screen) {
            is MainScreen -> AccountMainScreen(screen.component)
            is SettingsScreen -> SettingRootScreen(screen.component)
            is AboutScreen -> AboutUsContent(screen.component)
            is UpdateScreen -> showNewVersion(screen.component)
            is AuthScreen -> SignInScreen(screen.component)
            is AuthTvScreen -> QrRootContent(screen.component)
            else -> Unit
        }
    }
}
