package settings

import app.settings.store.SettingStoreImpl
import common.mapValue
import mapper.settingStateToModel
import util.DbUtil

internal class SettingStateHolder(
    private val settingStore: SettingStoreImpl,
    private val onBackClicked: () -> Unit
) {

    /**
     * Models follow settingStore's state, converted by settingStateToModel.
     */
    val models = mapValue(DbUtil.asValue(settingStore), settingStateToModel)

}
