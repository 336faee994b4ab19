package app.ui.history

import androidx.compose.runtime.Composable
import app.settings.BookmarksSection
import app.settings.ContentSection
import app.settings.MainSection
import app.settings.NetworkSection
import app.settings.NotificationSection
import app.settings.PlayerSection
import app.settings.Section
import app.settings.UiSection
import app.ui.screens.BookmarkSettingsSection
import app.ui.screens.DnsProviderPicker
import app.ui.screens.NotificationSettingsScreen
import app.ui.screens.PlayerScaleSelector
import app.ui.screens.SettingsScreen
import app.ui.screens.SettingsSection
import app.ui.screens.TabsScreen
import com.arkivanov.decompose.Child

/**
 * Shows the screen of the settings section held by a stack child.
 */
internal object RouteContentLambda {

    /**
     * Each section's screen takes that section's component. The lambda holds no state, so one
     * shared instance serves every stack child.
     */
    val instance: @Composable (Child.Created<Any, Section>) -> Unit = { stack ->
        when (val settingsSection = stack.instance) {
            is MainSection -> SettingsScreen(settingsSection.component)
            is BookmarksSection -> BookmarkSettingsSection(settingsSection.component)
            is ContentSection -> SettingsSection(settingsSection.component)
            is PlayerSection -> PlayerScaleSelector(settingsSection.component)
            is UiSection -> TabsScreen(settingsSection.component)
            is NotificationSection -> NotificationSettingsScreen(settingsSection.component)
            is NetworkSection -> DnsProviderPicker(settingsSection.component)
        }
    }
}
