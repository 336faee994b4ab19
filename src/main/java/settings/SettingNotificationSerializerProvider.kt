// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

object SettingNotificationSerializerProvider : () -> KSerializer<SettingRootConfig.SettingNotification> {
    /**
     * Each call returns a new ObjectSerializer for SettingNotification; with no fields to store,
     * decoding hands back the single instance, and the serial name must stay equal to the sealed
     * serializer's entry.
     */
    override fun invoke(): KSerializer<SettingRootConfig.SettingNotification> = ObjectSerializer(
        "app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingNotification",
        SettingRootConfig.SettingNotification,
        arrayOf<Annotation>()
    )
}
