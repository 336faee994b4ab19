package settings

import app.component.stateValue
import app.mapping.AppUtils
import app.settings.store.SettingStoreImpl
import app.settings2.SettingStoreFactories
import app.source.ParameterSource

public class SettingMainStore(
    private val settingStore: SettingStoreImpl,
    private val onBackClicked: PopAction
) {

    /**
     * Read-only view of the store's state mapped by mainMapper. Nothing here writes back to
     * settingStore.
     */
    public val settingsState: ParameterSource = AppUtils.mapWith(
        settingStore.stateValue(),
        SettingStoreFactories.mainMapper
    )
}
