/*
 * Captures eight values as a composable lambda object and passes them positionally to
 * AppUtils.SettingsSwitchItem. The constructor order must therefore match that function's
 * parameter order.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import util.AppUtils

internal class ParamsContentLambda(
    private val label: String,
    private val enabled: Boolean,
    private val action: (Boolean) -> Unit,
    private val content: Modifier,
    private val checked: Boolean,
    private val expanded: Boolean,
    private val selected: Boolean,
    private val tag: String
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        AppUtils.SettingsSwitchItem(
            label, enabled, action, content, checked, expanded, selected, tag
        )
    }
}
