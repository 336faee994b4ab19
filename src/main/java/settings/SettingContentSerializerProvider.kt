// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

object SettingContentSerializerProvider : () -> KSerializer<SettingRootConfig.SettingContent> {
    /**
     * Returns a fresh serializer on every call; the serial name is the same string used for
     * SettingContent in the sealed config serializer, and decoding gives back the one
     * SettingContent object.
     */
    override fun invoke(): KSerializer<SettingRootConfig.SettingContent> = ObjectSerializer(
        "app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingContent",
        SettingRootConfig.SettingContent,
        arrayOf<Annotation>()
    )
}
