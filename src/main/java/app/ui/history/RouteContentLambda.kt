package app.ui.history

import androidx.compose.runtime.Composer
import app.settings.BookmarksSection
import app.settings.ContentSection
import app.settings.MainSection
import app.settings.NetworkSection
import app.settings.NotificationSection
import app.settings.PlayerSection
import app.settings.Section
import app.settings.UiSection
import app.ui.components.NotificationSettingsScreen
import app.ui.screens.DnsProviderPicker
import app.ui.screens.SettingsScreen
import app.ui.screens.SettingsSection
import app.ui.sections.BookmarkSettingsSection
import app.ui.selectors.PlayerScaleSelector
import app.ui.tabs.TabsScreen
import kotlin.jvm.internal.Lambda
import app.component2.Created

/**
 * Shows the screen of the settings section held by a stack child.
 */
internal class RouteContentLambda : Lambda<Unit>(3), (Created, Composer, Int) -> Unit {
    /**
     * stack.instance must be a Section, or the cast throws ClassCastException. Every branch,
     * including the fallback, opens exactly one replaceable group, so the single end call below
     * always balances. A distinct key per section makes a section switch replace the group content
     * instead of reusing it.
     */
    override fun invoke(stack: Created, composer: Composer, changed: Int) {
        when (val settingsSection = stack.instance as Section) {
            is MainSection -> {
                composer.startReplaceableGroup(808468427)
                SettingsScreen(settingsSection.main, composer, 8)
            }
            is BookmarksSection -> {
                composer.startReplaceableGroup(808468518)
                PlayerScaleSelector(settingsSection.bookmarks, composer, 8)
            }
            is ContentSection -> {
                composer.startReplaceableGroup(808468607)
                TabsScreen(settingsSection.content, composer, 8)
            }
            is PlayerSection -> {
                composer.startReplaceableGroup(808468699)
                BookmarkSettingsSection(settingsSection.player, composer, 8)
            }
            is UiSection -> {
                composer.startReplaceableGroup(808468828)
                SettingsSection(settingsSection.ui, composer, 8)
            }
            is NotificationSection -> {
                composer.startReplaceableGroup(808468928)
                NotificationSettingsScreen(settingsSection.notification, composer, 8)
            }
            is NetworkSection -> {
                composer.startReplaceableGroup(808469060)
                DnsProviderPicker(settingsSection.network, composer, 8)
            }
            else -> composer.startReplaceableGroup(808469120)
        }
        // Closes whichever group the branch opened. An unknown section leaves an empty group.
        composer.endReplaceableGroup()
    }

    companion object {

        /**
         * The lambda holds no state, so one shared instance serves every stack child.
         */
        val instance = RouteContentLambda()
    }
}
