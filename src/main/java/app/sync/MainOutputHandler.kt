package app.sync

import anim.setDefaultAnimations
import app.pellavia.mobile.feat.main.MainFragment
import category.CategoryDefaults
import ext.navDirections
import nav.NavOptionsData
import root.AppOutput
import app.action.DetailAction
import app.action.HistoryItemAction
import ui.UiHelpers

/**
 * Turns AppOutput into navigation on the fragment. Outputs other than the two handled types do
 * nothing.
 */
internal class MainOutputHandler(
    private val receiver: MainFragment,
) : ((AppOutput) -> Unit) {
    override fun invoke(output: AppOutput) {
        when (output) {
            is HistoryItemAction -> {
                receiver.navDirections(
                    navDirection = CategoryDefaults.detailDirections(UiHelpers.toMediaContent(output.historyItem)),
                    builder = NavOptionsData().apply {
                        setDefaultAnimations()
                    }.toNavOptions(),
                )
            }

            is DetailAction -> {
                // Same as the history path, but the media content also carries output.config.
                receiver.navDirections(
                    CategoryDefaults.detailDirections(
                        UiHelpers.toMediaContentWithConfig(output.detail, output.config)
                    ),
                    builder = NavOptionsData().apply {
                        setDefaultAnimations()
                    }.toNavOptions(),
                )
            }

            else -> {}
        }
    }
}
