/*
 * Renders one scrollable settings row whose title and current-value label depend on variant, and
 * opens a modal bottom sheet when the row is tapped. Variant 0 reads the DNS setting from a
 * SingleSettingModel state, and any other variant reads the active personal catalog tab from a
 * SettingModel state.
 */
package app.ui.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R
import components.settingsRowDivided
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.settings.SettingModel
import app.settings.SingleSettingModel

@OptIn(ExperimentalMaterialApi::class)
internal class CatalogPrefContent(
    private val prefs: List<Pair<*, String>>,
    private val state: State<*>,
    private val scope: CoroutineScope,
    private val store: ModalBottomSheetState,
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            Spacer(Modifier.height(24.dp))
            val title: String = if (variant == 0) {
                stringResource(R.string.msg_setting_catalog_pref_doh_title)
            } else {
                stringResource(R.string.msg_setting_catalog_pref_page)
            }
            val value: String? = if (variant == 0) {
                // The label is the second half of the first pair whose key equals the stored
                // value; for example, dns B in [(A, "Auto"), (B, "Off")] gives "Off", and with no
                // match the label is null. The state must hold the model type that matches the
                // variant, or the cast throws.
                prefs.find { (it.first) == (state.value as SingleSettingModel).setting.dns }?.second
            } else {
                prefs.find { (it.first) == (state.value as SettingModel).setting.personalCatalogActiveTab }?.second
            }
            // Both rows open the sheet of choices.
            settingsRowDivided(title, value, modifier = Modifier.clickable { scope.launch { store.show() } })
        }
    }
}
