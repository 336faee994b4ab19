/*
 * Turns the settings store's state into a Decompose Value through the content mapper, and holds a
 * back callback for the screen.
 */
package settings

import app.binding.asValue
import app.settings.store.SettingStoreImpl
import app.settings2.SettingStoreFactories
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map

public class SettingContentStore(
    val settingStore: SettingStoreImpl,
    val onBackClicked: () -> Unit
) {

    public val settingsState: Value<Any> = settingStore.asValue().map(SettingStoreFactories.contentMapper)
}
