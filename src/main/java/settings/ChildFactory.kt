package settings

import app.settings.BookmarksSection
import app.settings.ContentSection
import app.settings.MainSection
import app.settings.NetworkSection
import app.settings.NotificationSection
import app.settings.PlayerSection
import app.settings.SettingComponent
import app.settings.SettingMain
import app.settings.SettingRoot
import app.settings.UiSection
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.pop
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import qj.m_2

/**
 * Builds one child per config. Every section except Main gets a back callback that pops this
 * stack. Main reports back through onSettingMainOutput instead.
 */
internal fun SettingRootComponent.createChild(
    config: SettingRootComponent.Config,
    componentContext: ComponentContext
): SettingRoot.Child = when (config) {
    // Main also takes the application store, and its outputs drive navigation rather than a pop.
    SettingRootComponent.Config.Main -> MainSection(
        SettingMainComponent(
            componentContext,
            settingStore,
            applicationStore,
            this::onSettingMainOutput
        )
    )

    SettingRootComponent.Config.Player -> PlayerSection(
        PlayerStore(settingStore, onBackClick = {
            stackConfigSource.pop()
        })
    )

    SettingRootComponent.Config.Ui -> UiSection(
        ContentItemClickAction(
            settingStore = settingStore,
            onBackClick = {
                stackConfigSource.pop()
            }
        )
    )

    SettingRootComponent.Config.Bookmarks -> {
        // The bookmarks component is resolved from Koin with this child's context.
        val bookmarksComponent = inject<SettingComponent> {
            // Parameters are positional: the SettingComponent definition must read the context
            // first and the pop callback second.
            parametersOf(componentContext, { stackConfigSource.pop() })
        }
        // Reading value resolves the lazy inject at once. A missing or mismatched definition
        // therefore fails as soon as this child is created.
        BookmarksSection(
            bookmarksComponent = bookmarksComponent.value
        )
    }

    SettingRootComponent.Config.Content -> ContentSection(
        SettingStateHolder(
            settingStore = settingStore,
            onBackClicked = {
                stackConfigSource.pop()
            }
        )
    )


    SettingRootComponent.Config.Notification -> NotificationSection(
        PlaylistDataResponse(
            applicationStore = applicationStore,
            settingStore = settingStore,
            componentContext = componentContext,
            onBackClicked = {
                stackConfigSource.pop()
            }
        )
    )
    // Same pop as the lambdas above, passed as a function reference.
    SettingRootComponent.Config.Network -> NetworkSection(
        NoOpClickAction(
            settingStore = settingStore,
            onBackClicked = stackConfigSource::pop
        )
    )
}

internal fun SettingRootComponent.onSettingMainOutput(output: SettingMain.Output) {
    when (output) {
        // Back from Main leaves settings through the root's own callback rather than popping the
        // stack.
        SettingMain.Output.OnBackClicked -> onBackClicked.invoke()
        SettingMain.Output.OnPlayerClicked -> m_2.x0(stackConfigSource, SettingRootComponent.Config.Player)
        SettingMain.Output.OnUiClicked -> m_2.x0(stackConfigSource, SettingRootComponent.Config.Ui)
        SettingMain.Output.OnBookmarksClicked -> m_2.x0(stackConfigSource, SettingRootComponent.Config.Bookmarks)
        SettingMain.Output.OnContentClicked -> m_2.x0(stackConfigSource, SettingRootComponent.Config.Content)
        SettingMain.Output.OnNotificationClicked -> m_2.x0(stackConfigSource, SettingRootComponent.Config.Notification)
        SettingMain.Output.OnNetworkClicked -> m_2.x0(stackConfigSource, SettingRootComponent.Config.Network)
    }
}
