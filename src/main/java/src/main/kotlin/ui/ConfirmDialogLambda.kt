/*
 * Composable content that draws a continue primary button for kind 0 or a cancel secondary button
 * for kind 1. Each button is given onConfirm as its action.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.pellavia.mobile.R
import controls.ButtonText
import widget.DbUtil

internal class ConfirmDialogLambda(
    private val onConfirm: () -> Unit,
    private val kind: Int
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        when (kind) {
            0 -> ButtonText.primaryButton(stringResource(R.string.msg_continue), onConfirm)
            1 -> DbUtil.secondaryButton(stringResource(R.string.msg_cancel), onConfirm)
            else -> onConfirm()
        }
    }
}
