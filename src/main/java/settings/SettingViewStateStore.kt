package settings

import app.account.store.ApplicationStoreWrapper
import app.component.asValue
import app.component.componentScope
import app.settings.SettingNotificationModel
import app.settings.store.SettingStoreImpl
import app.settings2.SettingStoreFactories
import app.store.asStateFlow
import kotlinx.coroutines.flow.combine
import settings.model.ErrorLogger

class SettingViewStateStore(
    applicationStore: ApplicationStoreWrapper,
    private val settingStore: SettingStoreImpl,
    componentContext: gj.d_2,
    private val onBackClicked: BackClickAction
) : gj.d_2 by componentContext {

    private val scope = this.componentScope()

    /**
     * combine emits only after both flows have a value. Until then, state holds
     * SettingNotificationModel(ErrorLogger(), false) built through viewStateCombiner.
     */
    val state = combine(
        settingStore.asStateFlow(),
        applicationStore.asStateFlow(),
        transform = SettingStoreFactories.viewStateCombiner
    ).asValue(scope, SettingNotificationModel(ErrorLogger(), false))
}
