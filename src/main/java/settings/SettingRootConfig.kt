/*
 * Lists the screens of the settings stack as serializable singleton configurations. Each one has
 * an explicit serial name, so a saved stack decodes to the same object even if the Kotlin class
 * moves or is renamed.
 */
package settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The settings stack's configurations. They are saved with the stack, so the serial names stay.
 */
@Serializable
sealed class SettingRootConfig {
    /**
     * If one of these strings changes, a stack saved under the old string fails to decode, because
     * the decoder matches subclasses by this name.
     */
    @Serializable
    @SerialName("app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingMain")
    object SettingMain : SettingRootConfig()

    @Serializable
    @SerialName("app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingPlayer")
    object SettingPlayer : SettingRootConfig()

    @Serializable
    @SerialName("app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingUI")
    object SettingUI : SettingRootConfig()

    @Serializable
    @SerialName("app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingBookmarks")
    object SettingBookmarks : SettingRootConfig()

    @Serializable
    @SerialName("app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingContent")
    object SettingContent : SettingRootConfig()

    @Serializable
    @SerialName("app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingNotification")
    object SettingNotification : SettingRootConfig()

    @Serializable
    @SerialName("app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingNetwork")
    object SettingNetwork : SettingRootConfig()
}
