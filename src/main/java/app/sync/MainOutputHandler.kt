/*
 * Turns AppRoot outputs into navigation on the main fragment. History-item and detail actions both
 * open the player destination with default animations, after UiHelpers converts their payload into
 * media content. Every other output is ignored.
 */
package app.sync

import anim.setDefaultAnimations
import app.pellavia.mobile.feat.main.MainFragment
import androidx.navigation.navOptions
import ext.navDirections
import app.action.AppRoot
import app.action.DetailAction
import app.action.HistoryItemAction
import ui.UiHelpers

internal class MainOutputHandler(
    private val receiver: MainFragment,
) : ((AppRoot.Output) -> Unit) {
    override fun invoke(output: AppRoot.Output) {
        // Outputs of any type other than the two below reach the empty else branch and are
        // dropped.
        when (output) {
            is HistoryItemAction -> {
                receiver.navDirections(
                    navDirection = ToOnePlayerAction(UiHelpers.toMediaContent(output.historyItem)),
                    builder = navOptions {
                        setDefaultAnimations()
                    },
                )
            }

            is DetailAction -> {
                // Unlike the history branch, this one also passes output.config into the
                // conversion.
                receiver.navDirections(
                    ToOnePlayerAction(
                        UiHelpers.toMediaContentWithConfig(output.detail, output.config)
                    ),
                    builder = navOptions {
                        setDefaultAnimations()
                    },
                )
            }

            else -> {}
        }
    }
}
