package settings

import app.component.stateValue
import app.mapping.AppUtils
import app.settings.store.SettingStoreImpl
import app.settings2.SettingStoreFactories
import app.source.ParameterSource

public class SettingBookmarksStore(
    private val settingStore: SettingStoreImpl,
    private val onBackClicked: BackClickAction
) {

    /**
     * Read-only view of the store's state mapped by bookmarksMapper. Nothing here writes back to
     * settingStore.
     */
    public val settingsState: ParameterSource = AppUtils.mapWith(
        settingStore.stateValue(),
        SettingStoreFactories.bookmarksMapper
    )
}
