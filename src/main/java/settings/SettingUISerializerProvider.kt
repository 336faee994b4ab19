// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

object SettingUISerializerProvider : () -> KSerializer<SettingRootConfig.SettingUI> {
    /**
     * Each call returns a new serializer for SettingUI; the object has no fields, so decoding
     * gives the same instance, and the serial name is kept equal to the sealed config serializer's
     * entry.
     */
    override fun invoke(): KSerializer<SettingRootConfig.SettingUI> = ObjectSerializer(
        "app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingUI",
        SettingRootConfig.SettingUI,
        arrayOf<Annotation>()
    )
}
