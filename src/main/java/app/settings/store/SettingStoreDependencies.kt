/*
 * Groups the store factory and the settings repository that build and feed the setting store.
 */
package app.settings.store

import settings.SettingRepository
import com.arkivanov.mvikotlin.core.store.StoreFactory

class SettingStoreDependencies(
  val storeFactory: StoreFactory,
  val settingRepository: SettingRepository,
)
