package app.ui.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.pellavia.mobile.R
import app.paging.compose.DispatchLambda
import kotlinx.coroutines.CoroutineScope
import app.data.j3_2
import settings.SettingContentStore
import settings.SettingMainStore
import widgets.CollapsingHeader

internal class SettingsSectionContent(
    private val target: Any,
    private val prefs: List<Pair<*, String>>,
    private val state: MutableState<*>,
    private val scope: CoroutineScope,
    private val store: j3_2,
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        // Variant 0 builds the network section and needs target to be a SettingMainStore.
        // Otherwise the UI section needs a SettingContentStore, or the cast throws. Each header
        // passes its own variant on, so 0 shows dohPref and 1 shows catalogPref.
        if (variant == 0) {
            CollapsingHeader(
                stringResource(R.string.msg_setting_network),
                modifier = androidx.compose.foundation.layout.a.m(Modifier).then(androidx.compose.foundation.layout.f_2.c),
                onValueChange = DispatchLambda(target as SettingMainStore, 9),
                content = { CatalogPrefContent(prefs = prefs, state = state, scope = scope, store = store, variant = 0)() }
            )
        } else {
            CollapsingHeader(
                stringResource(R.string.msg_setting_ui),
                modifier = androidx.compose.foundation.layout.a.m(Modifier).then(androidx.compose.foundation.layout.f_2.c),
                onValueChange = DispatchLambda(target as SettingContentStore, 11),
                content = { CatalogPrefContent(prefs = prefs, state = state, scope = scope, store = store, variant = 1)() }
            )
        }
    }
}
