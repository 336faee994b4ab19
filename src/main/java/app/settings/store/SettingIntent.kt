package app.settings.store

/**
 * What the settings screens ask the settings store to change; each carries the new value of one
 * setting.
 */
sealed class SettingIntent

class AutoPipIntent(val value: Boolean) : SettingIntent()

class AutoplayIntent(val value: Boolean) : SettingIntent()

class DoubleTapForwardIntent(val value: Boolean) : SettingIntent()

class DoubleTapToPlayIntent(val value: Boolean) : SettingIntent()

class GestureBrightnessIntent(val value: Boolean) : SettingIntent()

class GestureVolumeIntent(val value: Boolean) : SettingIntent()

/** System notifications on or off. */
class NotificationEnabledIntent(val value: Boolean) : SettingIntent()

/** Notifications of subscriptions on or off. */
class NotificationLevelIntent(val value: Boolean) : SettingIntent()

class PipEnabledIntent(val value: Boolean) : SettingIntent()

class PitchToZoomIntent(val value: Boolean) : SettingIntent()

class SubtitlesIntent(val value: Boolean) : SettingIntent()

class FamilyModeIntent(val value: Boolean) : SettingIntent()
