/*
 * Merges the settings store and application store states into one StateFlow of
 * SettingsWithLogoutModel, collected from construction onward in a scope of its own.
 */
package settings

import app.account.store.ApplicationStoreWrapper
import app.settings.SettingsEvent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.mvikotlin.extensions.coroutines.states
import coroutines.createScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.settings.SettingsWithLogoutModel
import app.settings.store.SettingStoreImpl
import app.settings2.SettingStoreFactories
import kotlinx.coroutines.flow.combine
import settings.model.AppSetting

class SettingStateHolder2(
    componentContext: ComponentContext,
    settingStore: SettingStoreImpl,
    val applicationStore: ApplicationStoreWrapper,
    val output: (SettingsEvent) -> Unit
) : ComponentContext by componentContext {

    private val scope = createScope()

    /**
     * combine emits only once both flows have produced a value, so until then readers see the
     * default model built from a fresh AppSetting and false. Later, a change in either store
     * recomputes the model through settingsCombiner.
     */
    val state = combine(settingStore.states, applicationStore.states, SettingStoreFactories.settingsCombiner::invoke)
        .stateIn(scope, SharingStarted.Eagerly, SettingsWithLogoutModel(AppSetting(), false))
}
