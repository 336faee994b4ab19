/*
 * Builds the Section for each settings config and turns main-screen output into navigation on the
 * root component's stack. createChild wraps a per-screen holder in its Section. Every child except
 * the main one gets a back callback that pops stackConfigSource. The main screen reports through
 * onSettingMainOutput, which pushes the config of the chosen screen. Both functions rely on the
 * root's settingStore, applicationStore and stackConfigSource.
 */
package settings

import app.settings.BookmarksSection
import app.settings.ContentSection
import app.settings.MainSection
import app.settings.NetworkSection
import app.settings.NotificationSection
import app.settings.PlayerSection
import app.settings.Section
import app.settings.SettingComponent
import app.settings.SettingsEvent
import app.settings.OnBackClicked
import app.settings.OnBookmarksClicked
import app.settings.OnContentSettingClicked
import app.settings.OnNetworkSettingClicked
import app.settings.OnNotificationSettingClicked
import app.settings.OnPlayerSettingClicked
import app.settings.OnUiSettingClicked
import app.settings.UiSection
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.pop
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import com.arkivanov.decompose.router.stack.push

/**
 * The when is an expression without else, so every SettingRootConfig must be matched here. Of the
 * holders built directly, only the main and notification ones receive componentContext and
 * applicationStore.
 */
internal fun SettingRootComponentImpl.createChild(
    config: SettingRootConfig,
    componentContext: ComponentContext
): Section = when (config) {
    // The main screen does not pop itself. Its back event goes through onSettingMainOutput to the
    // root's onBackClicked, which leaves settings rather than popping a child.
    SettingRootConfig.SettingMain -> MainSection(
        SettingStateHolder2(
            componentContext,
            settingStore,
            applicationStore,
            this::onSettingMainOutput
        )
    )

    SettingRootConfig.SettingPlayer -> PlayerSection(
        SettingBookmarksStore(settingStore, onBackClicked = {
            stackConfigSource.pop()
        })
    )

    SettingRootConfig.SettingUI -> UiSection(
        SettingContentStore(
            settingStore = settingStore,
            onBackClicked = {
                stackConfigSource.pop()
            }
        )
    )

    SettingRootConfig.SettingBookmarks -> {
        // The bookmarks component is resolved from Koin with this child's context.
        val bookmarksComponent = inject<SettingComponent> {
            // The parameters are positional, so the SettingComponent definition must take the
            // context first and the pop callback second. Reading value below resolves it at once,
            // so a missing definition fails while this child is being created.
            parametersOf(componentContext, { stackConfigSource.pop() })
        }
        BookmarksSection(
            component = bookmarksComponent.value
        )
    }

    SettingRootConfig.SettingContent -> ContentSection(
        SettingStateHolder(
            settingStore = settingStore,
            onBackClicked = {
                stackConfigSource.pop()
            }
        )
    )


    SettingRootConfig.SettingNotification -> NotificationSection(
        SettingViewStateStore(
            applicationStore = applicationStore,
            settingStore = settingStore,
            componentContext = componentContext,
            onBackClicked = {
                stackConfigSource.pop()
            }
        )
    )
    SettingRootConfig.SettingNetwork -> NetworkSection(
        SettingMainStore(
            settingStore = settingStore,
            onBackClicked = { stackConfigSource.pop() }
        )
    )
}

/**
 * Maps each main-screen event to navigation. Back leaves through the root callback, and each other
 * event pushes its screen's config. The when is a statement, so an unmatched event does nothing.
 */
internal fun SettingRootComponentImpl.onSettingMainOutput(output: SettingsEvent) {
    when (output) {
        OnBackClicked.INSTANCE -> onBackClicked.invoke()
        OnPlayerSettingClicked.INSTANCE -> stackConfigSource.push(SettingRootConfig.SettingPlayer)
        OnUiSettingClicked.INSTANCE -> stackConfigSource.push(SettingRootConfig.SettingUI)
        OnBookmarksClicked.INSTANCE -> stackConfigSource.push(SettingRootConfig.SettingBookmarks)
        OnContentSettingClicked.INSTANCE -> stackConfigSource.push(SettingRootConfig.SettingContent)
        OnNotificationSettingClicked.INSTANCE -> stackConfigSource.push(SettingRootConfig.SettingNotification)
        OnNetworkSettingClicked.INSTANCE -> stackConfigSource.push(SettingRootConfig.SettingNetwork)
    }
}
