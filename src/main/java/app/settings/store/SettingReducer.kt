/*
 * Reduces each settings message by replacing the state's settings with the received value.
 */
package app.settings.store

import com.arkivanov.mvikotlin.core.store.Reducer

object SettingReducer : Reducer<SettingState, SettingChanged> {

  override fun SettingState.reduce(msg: SettingChanged): SettingState {
    return copy(
      settings = msg.setting
    )
  }
}
