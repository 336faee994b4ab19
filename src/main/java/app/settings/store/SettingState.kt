/*
 * Store state, which holds default settings until the first SettingChanged replaces them.
 */
package app.settings.store

import settings.model.AppSetting

data class SettingState(
  val settings: AppSetting = AppSetting()
)
