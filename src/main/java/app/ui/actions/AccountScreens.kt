/*
 * Renders the Other tab. AccountRouterContent shows the account router's child stack with a stack
 * animation. AccountMainScreen draws the main account screen from the store's state. The header
 * and rows get click action objects built from the component and a number: AuthClickAction for
 * sign-in and TV sign-in, MenuClickAction for settings, about and update. These screens only read
 * state and forward clicks.
 */
package app.ui.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import account.router.AccountRouter
import app.account.store.AccountAuthState
import app.account.store.State
import app.auth.ui.DelegatingComponentContext
import app.auth.ui.Model
import app.base.Defaults
import app.pellavia.mobile.R
import app.report4.Screen
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState

/**
 * The "Other" tab: the account router's stack, the top screen shown.
 */
@Composable
fun AccountRouterContent(component: AccountRouter, modifier: Modifier = Modifier) {
    // subscribeAsState makes each push or pop on the router recompose this, so Children animates
    // from the old top child to the new one.
    val stack by component.childStack.subscribeAsState()
    Children(stack, modifier, stackAnimation<Any, Screen>(true, StackItemRenderer.ITEM_CONTENT), StackItemRenderer.TITLE_CONTENT)
}

/**
 * The main account screen: who is signed in, sign-in, TV sign-in, settings, about and the app
 * update, which is marked when a newer build is published.
 */
@Composable
fun AccountMainScreen(component: DelegatingComponentContext) {
    // Until the store emits, the screen is drawn from Defaults.defaultValue applied to a fresh
    // State.
    val model by component.store.collectAsState(Defaults.defaultValue(State()))
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // From the rows they are attached to: AuthClickAction 0 is sign-in and 1 is TV sign-in;
        // MenuClickAction 0, 1 and 2 are settings, about and update.
        AccountHeader(model, AuthClickAction(component, 0))
        // When the flag is off, the TV row is left out entirely rather than disabled.
        if (model.isShowTvAuthButton) {
            AccountRow(stringResource(R.string.other_title_tv_auth), null, AuthClickAction(component, 1))
        }
        AccountRow(stringResource(R.string.other_title_settings), null, MenuClickAction(component, 0))
        AccountRow(stringResource(R.string.other_title_about), null, MenuClickAction(component, 1))
        // The update row always shows. Only its subtitle depends on isAvailableUpdate, and a null
        // subtitle drops the second line.
        AccountRow(
            stringResource(R.string.other_title_update),
            if (model.isAvailableUpdate) stringResource(R.string.other_msg_update_available) else null,
            MenuClickAction(component, 2),
        )
    }
}

/**
 * The signed-in account's name and e-mail, or the sign-in button when sign-in is enabled.
 */
@Composable
private fun AccountHeader(model: Model, onSignIn: () -> Unit) {
    // authState is read once into a local, so the smart cast to AccountAuthState holds for the
    // account fields below.
    val authState = model.authState
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp)) {
        // A signed-in account takes precedence over isEnableAuth. If neither holds, the header is
        // only empty padding.
        if (authState is AccountAuthState) {
            Text(authState.account.name, style = MaterialTheme.typography.h6, color = MaterialTheme.colors.onBackground)
            Text(authState.account.email, style = MaterialTheme.typography.body2, color = MaterialTheme.colors.onBackground)
        } else if (model.isEnableAuth) {
            Button(onClick = onSignIn, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.other_title_sign_in))
            }
        }
    }
}

@Composable
private fun AccountRow(title: String, subtitle: String?, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row is the touch target.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(title, style = MaterialTheme.typography.subtitle1, color = MaterialTheme.colors.onBackground)
            if (subtitle != null) {
                Text(subtitle, style = MaterialTheme.typography.body2, color = MaterialTheme.colors.secondary)
            }
        }
    }
}
