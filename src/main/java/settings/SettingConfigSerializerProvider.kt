// ObjectSerializer and the SealedClassSerializer constructor taking annotations are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package settings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the polymorphic serializer for the sealed SettingRootConfig, which the settings child
 * stack uses to save and restore its configurations.
 */
object SettingConfigSerializerProvider : () -> KSerializer<SettingRootConfig> {
    /**
     * The subclass array and the serializer array are paired by index, so a new config needs an
     * entry at the same position in both, and arrays of different lengths make the constructor
     * throw. Each subclass is written with its serial name as the type key, so renaming a string
     * here stops stacks saved earlier from decoding, and two subclasses with the same name are
     * rejected. The names repeat those in the single-object providers word for word. All seven
     * subclasses are objects, so their serializers store no fields. The last empty array means no
     * class annotations.
     */
    override fun invoke(): KSerializer<SettingRootConfig> = SealedClassSerializer(
        "app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config",
        SettingRootConfig::class,
        arrayOf(
            SettingRootConfig.SettingBookmarks::class,
            SettingRootConfig.SettingContent::class,
            SettingRootConfig.SettingMain::class,
            SettingRootConfig.SettingNetwork::class,
            SettingRootConfig.SettingNotification::class,
            SettingRootConfig.SettingPlayer::class,
            SettingRootConfig.SettingUI::class
        ),
        arrayOf(
            ObjectSerializer(
                "app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingBookmarks",
                SettingRootConfig.SettingBookmarks,
                arrayOf<Annotation>()
            ),
            ObjectSerializer(
                "app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingContent",
                SettingRootConfig.SettingContent,
                arrayOf<Annotation>()
            ),
            ObjectSerializer(
                "app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingMain",
                SettingRootConfig.SettingMain,
                arrayOf<Annotation>()
            ),
            ObjectSerializer(
                "app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingNetwork",
                SettingRootConfig.SettingNetwork,
                arrayOf<Annotation>()
            ),
            ObjectSerializer(
                "app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingNotification",
                SettingRootConfig.SettingNotification,
                arrayOf<Annotation>()
            ),
            ObjectSerializer(
                "app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingPlayer",
                SettingRootConfig.SettingPlayer,
                arrayOf<Annotation>()
            ),
            ObjectSerializer(
                "app.pellavia.mobile.feature.settings.component.integration.SettingRootComponent.Config.SettingUI",
                SettingRootConfig.SettingUI,
                arrayOf<Annotation>()
            )
        ),
        arrayOf<Annotation>()
    )
}
