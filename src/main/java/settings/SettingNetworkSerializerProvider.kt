// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

object SettingNetworkSerializerProvider : () -> KSerializer<SettingRootConfig.SettingNetwork> {
    /**
     * Each call builds a new serializer for SettingNetwork; the object has no fields, so decoding
     * returns the same instance, and the name equals its entry in SettingConfigSerializerProvider.
     */
    override fun invoke(): KSerializer<SettingRootConfig.SettingNetwork> = ObjectSerializer(
        "app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingNetwork",
        SettingRootConfig.SettingNetwork,
        arrayOf<Annotation>()
    )
}
