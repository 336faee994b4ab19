/*
 * Merges the settings and application store states through viewStateCombiner into a StateFlow of
 * NotificationSettingsModel that begins collecting as soon as the class is constructed.
 */
package settings

import app.account.store.ApplicationStoreWrapper
import app.settings.NotificationSettingsModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.mvikotlin.extensions.coroutines.states
import coroutines.createScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.settings.store.SettingStoreImpl
import app.settings2.SettingStoreFactories
import kotlinx.coroutines.flow.combine
import settings.model.ErrorLogger

class SettingViewStateStore(
    applicationStore: ApplicationStoreWrapper,
    val settingStore: SettingStoreImpl,
    componentContext: ComponentContext,
    val onBackClicked: () -> Unit
) : ComponentContext by componentContext {

    private val scope = createScope()

    /**
     * Eagerly starts collecting in scope at once; the default model with a new ErrorLogger and
     * false stays until both sources have emitted at least once.
     */
    val state = combine(settingStore.states, applicationStore.states, SettingStoreFactories.viewStateCombiner::invoke)
        .stateIn(scope, SharingStarted.Eagerly, NotificationSettingsModel(ErrorLogger(), false))
}
