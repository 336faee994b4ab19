package app.ui.history

import account.AccountLogout
import settings.SettingStateHolder2
import app.settings.OnBackClicked

/**
 * Variant 0 emits a back click; every other variant dispatches logout to the application store.
 */
internal class SettingsActionLambda(private val actions: SettingStateHolder2, private val variant: Int) : () -> Unit {
    override fun invoke() {
        val onBackClicked = OnBackClicked
        val accountEvent = AccountLogout
        when (variant) {
            0 -> actions.output(onBackClicked)
            else -> actions.applicationStore.dispatch(accountEvent)
        }
    }
}
