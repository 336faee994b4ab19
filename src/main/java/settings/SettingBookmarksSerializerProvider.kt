// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

object SettingBookmarksSerializerProvider : () -> KSerializer<SettingRootConfig.SettingBookmarks> {
    /**
     * Each call builds a new ObjectSerializer; because SettingBookmarks is an object with no
     * fields, decoding returns that same instance, and the serial name matches its entry in
     * SettingConfigSerializerProvider.
     */
    override fun invoke(): KSerializer<SettingRootConfig.SettingBookmarks> = ObjectSerializer(
        "app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingBookmarks",
        SettingRootConfig.SettingBookmarks,
        arrayOf<Annotation>()
    )
}
