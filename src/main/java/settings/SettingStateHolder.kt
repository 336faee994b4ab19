/*
 * Exposes the setting store as a Decompose Value mapped through settingStateToModel, alongside a
 * back callback.
 */
package settings

import app.settings.store.SettingStoreImpl
import app.binding.asValue
import app.settings2.SettingStoreFactories
import com.arkivanov.decompose.value.operator.map

class SettingStateHolder(
    val settingStore: SettingStoreImpl,
    val onBackClicked: () -> Unit
) {

    val models = settingStore.asValue().map(SettingStoreFactories.settingStateToModel)

}
