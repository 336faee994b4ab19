package settings

import app.settings.SettingComponent
import app.settings.SettingRootComponent
import app.settings.store.SettingStoreDependencies
import app.settings.store.SettingStoreImpl
import com.arkivanov.decompose.ComponentContext
import org.koin.dsl.module

/**
 * The settings store, the settings root (the account stack hands over its context and the back
 * action) and the bookmarks section (its context and the pop of the settings stack).
 */
val settingModule = module {
    single { SettingStoreImpl(SettingStoreDependencies(get(), get())) }

    factory<SettingRootComponent> { (componentContext: ComponentContext, onBackClicked: () -> Unit) ->
        SettingRootComponentImpl(get(), get(), componentContext, onBackClicked)
    }

    factory<SettingComponent> { (componentContext: ComponentContext, onBackClick: () -> Unit) ->
        SettingContentComponent(componentContext, get(), get(), onBackClick)
    }
}
