package settings

import app.account.store.ApplicationStoreWrapper
import app.component.asValue
import app.component.componentScope
import app.settings.SettingsWithLogoutModel
import app.settings.store.SettingStoreImpl
import app.settings2.SettingStoreFactories
import app.store.asStateFlow
import kotlinx.coroutines.flow.combine
import settings.model.AppSetting

internal class SettingStateHolder2(
    componentContext: gj.d_2,
    settingStore: SettingStoreImpl,
    private val applicationStore: ApplicationStoreWrapper,
    private val output: SettingMainOutputHandler
) : gj.d_2 by componentContext {

    private val scope = this.componentScope()

    /**
     * combine emits only after both flows have a value. Until then, state holds the AppSetting()
     * default with false.
     */
    val state = combine(
        settingStore.asStateFlow(),
        applicationStore.asStateFlow(),
        transform = SettingStoreFactories.settingsCombiner
    ).asValue(scope, SettingsWithLogoutModel(AppSetting(), false))
}
