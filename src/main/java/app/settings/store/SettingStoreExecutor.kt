/*
 * Runs the setting store's work against the settings repository. At bootstrap it subscribes to the
 * repository's settings flow and turns each emission into a SettingChanged message, which the
 * reducer puts into state. Each intent reads the repository's current settings, changes one field
 * in a copy and writes the copy back through writeSetting. Intents dispatch nothing themselves, so
 * state changes only through the flow's emissions.
 */
package app.settings.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import settings.model.AppSetting

/**
 * Actions are Unit and messages are SettingChanged; labels are Nothing, so the store publishes no
 * labels.
 */
class SettingStoreExecutor(
  private val dependencies: SettingStoreDependencies
) : CoroutineExecutor<SettingIntent, Unit, SettingState, SettingChanged, Nothing>() {

  /**
   * Receives the single Unit action from the store's bootstrapper. The collection lives in the
   * executor scope until the store is disposed.
   */
  override fun executeAction(action: Unit, getState: () -> SettingState) {
    scope.launch {
      // flowOn runs the upstream on IO, while dispatch happens in the collector on the scope's
      // context.
      dependencies.settingRepository.observeSettings()
        .flowOn(Dispatchers.IO)
        .collectLatest {
          dispatch(SettingChanged(setting = it))
        }
    }
  }

  override fun executeIntent(intent: SettingIntent, getState: () -> SettingState) {
    // The copy below is built from the repository's in-memory settings, which writeSetting updates
    // before saving, so earlier writes are kept even before observeSettings emits them.
    scope.launch {
      val setting = dependencies.settingRepository.settings
      // Each case copies only its own field; for example, ScaleIntent changes defaultVideoScale
      // and keeps every other player field as read.
      when (intent) {
        is DnsIntent -> writeSetting(setting.copy(dns = intent.dns))
        is CatalogIntent -> writeSetting(setting.copy(personalCatalogActiveTab = intent.catalog))
        is ScaleIntent -> writeSetting(
          setting.copy(
            playerSetting = setting.playerSetting.copy(
              defaultVideoScale = intent.scale
            )
          )
        )

        is AutoPipIntent -> writeSetting(
          setting.copy(
            playerSetting = setting.playerSetting.copy(
              autoPip = intent.value
            )
          )
        )

        is AutoplayIntent -> writeSetting(
          setting.copy(
            playerSetting = setting.playerSetting.copy(
              autoplay = intent.value
            )
          )
        )

        is DoubleTapForwardIntent -> writeSetting(
          setting.copy(
            playerSetting = setting.playerSetting.copy(
              doubleTapForward = intent.value
            )
          )
        )

        is DoubleTapToPlayIntent -> writeSetting(
          setting.copy(
            playerSetting = setting.playerSetting.copy(
              doubleTapToPlay = intent.value
            )
          )
        )

        is GestureBrightnessIntent -> writeSetting(
          setting.copy(
            playerSetting = setting.playerSetting.copy(
              gestureBrightnessEnable = intent.value
            )
          )
        )

        is GestureVolumeIntent -> writeSetting(
          setting.copy(
            playerSetting = setting.playerSetting.copy(
              gestureVolumeEnable = intent.value
            )
          )
        )

        is NotificationEnabledIntent -> {
          // Sets systemNotificationsEnabled, whereas NotificationLevelIntent below sets
          // subscriptionNotificationsEnabled and leaves this field as it was.
          writeSetting(
            setting.copy(
              notificationSettings = setting.notificationSettings.copy(
                systemNotificationsEnabled = intent.value
              )
            )
          )
        }

        is NotificationLevelIntent -> {
          writeSetting(
            setting.copy(
              notificationSettings = setting.notificationSettings.copy(
                subscriptionNotificationsEnabled = intent.value
              )
            )
          )
        }

        is PipEnabledIntent -> writeSetting(
          setting.copy(
            playerSetting = setting.playerSetting.copy(
              isPipEnable = intent.value
            )
          )
        )

        is PitchToZoomIntent -> writeSetting(
          setting.copy(
            playerSetting = setting.playerSetting.copy(
              pitchToZoom = intent.value
            )
          )
        )

        is SubtitlesIntent -> writeSetting(
          setting.copy(
            playerSetting = setting.playerSetting.copy(
              subtitles = intent.value
            )
          )
        )

        is FamilyModeIntent -> writeSetting(
          setting.copy(
            familyModeEnabled = intent.value
          )
        )
      }
    }
  }

  /**
   * Writes memory first, then persists. If saveSettings throws, the in-memory value is already
   * changed and the exception goes to the coroutine launched in executeIntent.
   */
  private suspend fun writeSetting(value: AppSetting) {
    dependencies.settingRepository.settings = value
    dependencies.settingRepository.saveSettings(value)
  }
}
