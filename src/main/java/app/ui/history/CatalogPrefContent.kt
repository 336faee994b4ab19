package app.ui.history

import app.report5.ReportLaunchAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R
import components.settingsRowDivided
import kotlinx.coroutines.CoroutineScope
import app.data.j3_2
import app.settings.SettingModel
import app.settings.SingleSettingModel

internal class CatalogPrefContent(
    private val prefs: List<Pair<*, String>>,
    private val state: State<*>,
    private val scope: CoroutineScope,
    private val store: j3_2,
    private val variant: Int
) {
    /**
     * Variant 0 renders the dohPref row; any other value renders the catalog page row.
     */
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
                // state must hold a SingleSettingModel here and a SettingModel below, or the cast
                // throws. The first pair whose key equals the stored pref supplies the label; with
                // no match the row gets null.
                prefs.find { (it.first) == (state.value as SingleSettingModel).setting.dohPref }?.second
            } else {
                prefs.find { (it.first) == (state.value as SettingModel).setting.catalogPref }?.second
            }
            val action = if (variant == 0) 2 else 4
            settingsRowDivided(title, value, modifier = Modifier.clickable(onClick = ReportLaunchAction(action, store, scope)))
        }
    }
}
