// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

object SettingMainSerializerProvider : () -> KSerializer<SettingRootConfig.SettingMain> {
    /**
     * Returns a fresh ObjectSerializer on every call; SettingMain carries no fields, so decoding
     * yields the object itself, and its serial name matches the sealed config serializer's entry.
     */
    override fun invoke(): KSerializer<SettingRootConfig.SettingMain> = ObjectSerializer(
        "app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingMain",
        SettingRootConfig.SettingMain,
        arrayOf<Annotation>()
    )
}
