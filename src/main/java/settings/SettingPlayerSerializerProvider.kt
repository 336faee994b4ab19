// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

object SettingPlayerSerializerProvider : () -> KSerializer<SettingRootConfig.SettingPlayer> {
    /**
     * Builds a new serializer per call for the field-less SettingPlayer object, so decoding
     * returns that instance; its serial name repeats the one in SettingConfigSerializerProvider.
     */
    override fun invoke(): KSerializer<SettingRootConfig.SettingPlayer> = ObjectSerializer(
        "app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingPlayer",
        SettingRootConfig.SettingPlayer,
        arrayOf<Annotation>()
    )
}
