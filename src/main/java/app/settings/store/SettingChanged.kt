/*
 * Message carrying a whole settings value for the reducer to put into state.
 */
package app.settings.store

import settings.model.AppSetting

class SettingChanged(val setting: AppSetting)
