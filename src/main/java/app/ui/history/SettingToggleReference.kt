/*
 * Routes a value from a settings screen to the matching store as an intent, using one integer
 * variant to choose the receiver type, the intent and the reflection metadata passed to the
 * function-reference base. invoke uses the variant to decide whether the argument is cast to
 * Boolean, VideoScale or PersonalCatalogTab, and Boolean values go through sendToggleChange. The
 * receiver must be the store type that ownerOf gives for the same variant, or the cast fails.
 */
package app.ui.history

import kotlin.jvm.internal.FunctionReferenceImpl
import app.settings.store.AutoPipIntent
import app.settings.store.AutoplayIntent
import app.settings.store.CatalogIntent
import app.settings.store.DoubleTapForwardIntent
import app.settings.store.DoubleTapToPlayIntent
import app.settings.store.FamilyModeIntent
import app.settings.store.GestureBrightnessIntent
import app.settings.store.GestureVolumeIntent
import app.settings.store.NotificationEnabledIntent
import app.settings.store.NotificationLevelIntent
import app.settings.store.PitchToZoomIntent
import app.settings.store.ScaleIntent
import app.settings.store.SubtitlesIntent
import settings.SettingBookmarksStore
import settings.SettingContentStore
import settings.SettingStateHolder
import settings.SettingViewStateStore
import settings.model.PersonalCatalogTab
import settings.model.VideoScale

// Bound reference to one of the settings stores' change methods; the variant selects the method.
internal class SettingToggleReference(boundReceiver: Any?, private val variant: Int) :
    FunctionReferenceImpl(1, boundReceiver, ownerOf(variant), nameOf(variant), signatureOf(variant), 0),
    (Any?) -> Any? {

    /**
     * Maps variants 0 to 11 to one intent each. Variant 12, and any variant not listed, including
     * 4, reaches the last branch and sends AutoPipIntent to a SettingBookmarksStore receiver.
     */
    fun sendToggleChange(enabled: Boolean) {
        when (variant) {
            0 -> (receiver as SettingStateHolder).settingStore.accept(FamilyModeIntent(enabled))
            1 -> (receiver as SettingViewStateStore).settingStore.accept(NotificationEnabledIntent(enabled))
            2 -> (receiver as SettingViewStateStore).settingStore.accept(NotificationLevelIntent(enabled))
            3 -> {
                // The new-releases toggle has no store event.
            }
            5 -> (receiver as SettingBookmarksStore).settingStore.accept(SubtitlesIntent(enabled))
            6 -> (receiver as SettingBookmarksStore).settingStore.accept(AutoplayIntent(enabled))
            7 -> (receiver as SettingBookmarksStore).settingStore.accept(DoubleTapForwardIntent(enabled))
            8 -> (receiver as SettingBookmarksStore).settingStore.accept(DoubleTapToPlayIntent(enabled))
            9 -> (receiver as SettingBookmarksStore).settingStore.accept(PitchToZoomIntent(enabled))
            10 -> (receiver as SettingBookmarksStore).settingStore.accept(GestureVolumeIntent(enabled))
            11 -> (receiver as SettingBookmarksStore).settingStore.accept(GestureBrightnessIntent(enabled))
            else -> (receiver as SettingBookmarksStore).settingStore.accept(AutoPipIntent(enabled))
        }
    }

    /**
     * Variants 0 to 3 and 5 to 12 take a Boolean, and 4 takes a VideoScale. Variant 13, and any
     * value outside 0 to 12, takes a PersonalCatalogTab for a SettingContentStore; an argument of
     * the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (variant) {
            in 0..3, in 5..12 -> sendToggleChange(p1 as Boolean)
            4 -> {
                val scalePref = p1 as VideoScale
                (receiver as SettingBookmarksStore).settingStore.accept(ScaleIntent(scalePref))
            }
            else -> {
                val pref = p1 as PersonalCatalogTab
                (receiver as SettingContentStore).settingStore.accept(CatalogIntent(pref))
            }
        }
    }

    private companion object {
        /**
         * Variants 1 to 3 map to SettingViewStateStore, 4 to 12 map to SettingBookmarksStore, and
         * 13 maps to SettingContentStore. Variant 0 and any other value fall to
         * SettingStateHolder, the same receiver that the family-mode branch casts to.
         */
        fun ownerOf(variant: Int): Class<*> = when (variant) {
            1, 2, 3 -> SettingViewStateStore::class.java
            in 4..12 -> SettingBookmarksStore::class.java
            13 -> SettingContentStore::class.java
            else -> SettingStateHolder::class.java
        }

        /**
         * Names and signatures use the same variant keys as ownerOf, with the family-mode method
         * as the fallback for 0 and for unlisted values.
         */
        fun nameOf(variant: Int): String = when (variant) {
            1 -> "changeSystemNotificationToggle"
            2 -> "changeSubscriptionsNotificationToggle"
            3 -> "changeNewReleasesNotificationToggle"
            4 -> "changeVideoScaleDefault"
            5 -> "changeSubtitlesToggle"
            6 -> "changeAutoplayToggle"
            7 -> "changeDoubleTapForwardToggle"
            8 -> "changeDoubleTapPlayToggle"
            9 -> "changePitchToZoomToggle"
            10 -> "changeVolumeToggle"
            11 -> "changeBrightnessToggle"
            12 -> "changeAutoPipToggle"
            13 -> "changeFirstCatalogPref"
            else -> "changeFamilyModeToggle"
        }

        /**
         * Signatures use JVM descriptors: (Z)V is one boolean parameter returning void, while
         * variants 4 and 13 take one object parameter.
         */
        fun signatureOf(variant: Int): String = when (variant) {
            1 -> "changeSystemNotificationToggle(Z)V"
            2 -> "changeSubscriptionsNotificationToggle(Z)V"
            3 -> "changeNewReleasesNotificationToggle(Z)V"
            4 -> "changeVideoScaleDefault(Lapp/pellavia/mobile/domain/setting/model/VideoScalePref;)V"
            5 -> "changeSubtitlesToggle(Z)V"
            6 -> "changeAutoplayToggle(Z)V"
            7 -> "changeDoubleTapForwardToggle(Z)V"
            8 -> "changeDoubleTapPlayToggle(Z)V"
            9 -> "changePitchToZoomToggle(Z)V"
            10 -> "changeVolumeToggle(Z)V"
            11 -> "changeBrightnessToggle(Z)V"
            12 -> "changeAutoPipToggle(Z)V"
            13 -> "changeFirstCatalogPref(Lapp/pellavia/mobile/domain/setting/model/PersonalCatalogPref;)V"
            else -> "changeFamilyModeToggle(Z)V"
        }
    }
}
