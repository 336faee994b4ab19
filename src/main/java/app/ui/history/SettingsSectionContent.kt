/*
 * Shows a collapsing-header settings section whose body is a single CatalogPrefContent row.
 * Variant 0 builds the network section with the DNS row, and any other variant builds the UI
 * section with the catalog-tab row.
 */
package app.ui.history

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.pellavia.mobile.R
import kotlinx.coroutines.CoroutineScope
import settings.SettingContentStore
import settings.SettingMainStore
import widgets.CollapsingHeader

@OptIn(ExperimentalMaterialApi::class)
internal class SettingsSectionContent(
    private val target: Any,
    private val prefs: List<Pair<*, String>>,
    private val state: State<*>,
    private val scope: CoroutineScope,
    private val store: ModalBottomSheetState,
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        // The target must be a SettingMainStore for variant 0 and a SettingContentStore otherwise,
        // because its onBackClicked becomes the header's onValueChange; a target of the wrong type
        // throws on the cast.
        if (variant == 0) {
            // The content lambda creates a CatalogPrefContent on each composition and calls it at
            // once.
            CollapsingHeader(
                stringResource(R.string.msg_setting_network),
                modifier = Modifier.fillMaxSize(),
                onValueChange = (target as SettingMainStore).onBackClicked,
                content = { CatalogPrefContent(prefs = prefs, state = state, scope = scope, store = store, variant = 0)() }
            )
        } else {
            CollapsingHeader(
                stringResource(R.string.msg_setting_ui),
                modifier = Modifier.fillMaxSize(),
                onValueChange = (target as SettingContentStore).onBackClicked,
                content = { CatalogPrefContent(prefs = prefs, state = state, scope = scope, store = store, variant = 1)() }
            )
        }
    }
}
