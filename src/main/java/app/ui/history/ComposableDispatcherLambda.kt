/*
 * Restarts one of several composables during recomposition. callIndex picks the composable, args
 * is cast to that composable's parameter type, and size serves as its change flags. The last
 * branch instead runs nested lists of composable blocks in order and checks the length of each
 * list.
 */
package app.ui.history

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.component3.ComponentHandle
import app.component3.ComponentSource2
import app.detail.DetailEvent
import app.detail.SettingNetworkConfig
import app.settings.RatingEffect
import app.settings.SettingsComponent
import app.infopanel.TabState
import app.ui.components.NotificationSettingsScreen
import app.component.ComponentScreen
import app.ui.screens.CameraPermissionScreen
import app.ui.screens.DnsProviderPicker
import app.ui.screens.SettingsScreen
import app.ui.screens.SettingsSection
import app.ui.sections.BookmarkSettingsSection
import app.ui.sections.showAuthScreen
import app.ui.sections.showSelectorPanel
import app.ui.selectors.PlayerScaleSelector
import app.ui.shared.TabStateContent
import app.ui.sheets.showUpdateSheet
import app.ui.tabs.TabsScreen
import app.ui.widgets.renderLoader
import app.updates.UpdateStoreBinding
import kotlin.jvm.internal.Lambda
import settings.SettingBookmarksStore
import settings.SettingContentStore
import settings.SettingMainStore
import settings.SettingStateHolder
import settings.SettingStateHolder2
import settings.SettingViewStateStore

/**
 * Calls the composable chosen by [callIndex] with [args]; for the last index,
 * [args] is a list of content groups that each must hold [size] composables.
 */
class ComposableDispatcherLambda(
    val args: Any,
    val size: Int,
    val callIndex: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Indices 0 to 12 set bit 0 and then pass the result through updateChangedFlags, which forces
     * the callee to recompose. For example, a size of 4 becomes 5 before the update. Index 13
     * passes size or 1 directly.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (callIndex) {
            0 -> BookmarkSettingsSection(args as SettingsComponent, composer, updateChangedFlags(size or 1))
            1 -> SettingsSection(args as SettingStateHolder, composer, updateChangedFlags(size or 1))
            2 -> SettingsScreen(args as SettingStateHolder2, composer, updateChangedFlags(size or 1))
            3 -> DnsProviderPicker(args as SettingMainStore, composer, updateChangedFlags(size or 1))
            4 -> NotificationSettingsScreen(args as SettingViewStateStore, composer, updateChangedFlags(size or 1))
            5 -> PlayerScaleSelector(args as SettingBookmarksStore, composer, updateChangedFlags(size or 1))
            6 -> renderLoader(args as RatingEffect, composer, updateChangedFlags(size or 1))
            7 -> TabsScreen(args as SettingContentStore, composer, updateChangedFlags(size or 1))
            8 -> showAuthScreen(args as ComponentHandle, composer, updateChangedFlags(size or 1))
            9 -> showSelectorPanel(args as ComponentSource2, composer, updateChangedFlags(size or 1))
            10 -> ComponentScreen(args as DetailEvent, composer, updateChangedFlags(size or 1))
            11 -> CameraPermissionScreen(args as SettingNetworkConfig, composer, updateChangedFlags(size or 1))
            12 -> showUpdateSheet(args as UpdateStoreBinding, composer, updateChangedFlags(size or 1))
            13 -> TabStateContent(args as TabState, composer, size or 1)
            else -> {
                // Masking with 0xb keeps the change bits, and a masked value of 2 marks an
                // unchanged call, so a skipping composer leaves the whole group as it is. With
                // changed 3, the masked value is 3 and the blocks run.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                @Suppress("UNCHECKED_CAST")
                for (list in args as List<List<(Composer, Int) -> Unit>>) {
                    // Every inner list must hold exactly size blocks. On a mismatch, check throws
                    // IllegalStateException before any block of that list runs, although blocks of
                    // earlier lists have already run.
                    check(list.size == size)
                    for (block in list) {
                        // Each block shares the parent composer and gets change flags of 0.
                        block.invoke(composer, 0)
                    }
                }
            }
        }
    }
}
