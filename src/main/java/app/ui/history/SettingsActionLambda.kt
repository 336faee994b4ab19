/*
 * Performs a settings action chosen by variant: 0 emits OnBackClicked through output, and any
 * other value sends PlaylistState to the application store.
 */
package app.ui.history

import app.account.store.PlaylistState
import settings.SettingStateHolder2
import app.settings.OnBackClicked

internal class SettingsActionLambda(private val actions: SettingStateHolder2, private val variant: Int) : () -> Unit {
    override fun invoke() {
        val onBackClicked = OnBackClicked.INSTANCE
        val accountEvent = PlaylistState
        when (variant) {
            0 -> actions.output(onBackClicked)
            else -> actions.applicationStore.accept(accountEvent)
        }
    }
}
