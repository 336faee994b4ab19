/*
 * Draws the player settings page: a collapsing header, whose back action is the store's
 * onBackClicked, over a scrolling column of rows. The store's settings state is read as Compose
 * state and cast to PushSettingModel, and each row reads one field of its setting. The video scale
 * row shows the label paired with the current default scale, or no value when no pair matches.
 * Tapping that row opens the bottom sheet. Each switch sends its new value through
 * SettingToggleReference with a fixed number, and the last row opens caption settings with the
 * current context.
 */
package app.ui.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.pellavia.mobile.R

import kotlinx.coroutines.launch

import android.content.Context
import app.settings.PushSettingModel
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import settings.SettingBookmarksStore
import settings.model.VideoScale
import widgets.CollapsingHeader

/**
 * ModalBottomSheetState is experimental Material API, so the opt-in is needed to take it as a
 * parameter.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PlayerSettingsScreen(
    viewModel: SettingBookmarksStore,
    videoScaleItems: List<Pair<VideoScale, String>>,
    sheetState: ModalBottomSheetState,
) {
    val context = LocalContext.current
    // subscribeAsState turns the store's observable value into Compose state, so every change
    // recomposes the page with fresh switch positions.
    val settingsModel by viewModel.settingsState.subscribeAsState()
    // The cast assumes the state is always a PushSettingModel; any other type throws
    // ClassCastException during composition.
    val settingsState = settingsModel as PushSettingModel
    // The scope follows this composition, so a sheet animation it launches is cancelled when the
    // page leaves.
    val scope = rememberCoroutineScope()
    CollapsingHeader(
        title = stringResource(R.string.msg_setting_player),
        modifier = Modifier.navigationBarsPadding().then(Modifier.fillMaxWidth()),
        onValueChange = viewModel.onBackClicked,
    ) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            Spacer(modifier = Modifier.padding(24.dp))

            // Shows the label of the currently selected video scale
            SettingsItem(
                label = stringResource(R.string.msg_setting_player_video_scale),
                value = videoScaleItems.firstOrNull { it.first == settingsState.setting.defaultVideoScale }?.second,
                modifier = Modifier.clickable {
                    // show() is a suspend call and click handlers are not, so it runs in the
                    // remembered scope.
                    scope.launch { sheetState.show() }
                },
            )

            // Each onToggle builds a new SettingToggleReference from the store and that switch's
            // own number, then invokes it with the toggled value. Numbers 6 to 12 go in page order
            // here, and the subtitles switch uses 5.
            SettingsSwitch(
                label = stringResource(R.string.msg_setting_player_autoplay),
                selected = settingsState.setting.autoplay,
                onToggle = {
                    SettingToggleReference(viewModel, 6)(it)
                }
            )

            SettingsSwitch(
                label = stringResource(R.string.msg_setting_player_double_tap_forward),
                selected = settingsState.setting.doubleTapForward,
                onToggle = {
                    SettingToggleReference(viewModel, 7)(it)
                }
            )

            SettingsSwitch(
                label = stringResource(R.string.msg_setting_player_double_tap_center),
                selected = settingsState.setting.doubleTapToPlay,
                onToggle = {
                    SettingToggleReference(viewModel, 8)(it)
                }
            )

            SettingsSwitch(
                label = stringResource(R.string.msg_setting_player_pitch_to_zoom),
                selected = settingsState.setting.pitchToZoom,
                onToggle = {
                    SettingToggleReference(viewModel, 9)(it)
                }
            )

            SettingsSwitch(
                label = stringResource(R.string.msg_setting_player_gesture_volume),
                selected = settingsState.setting.gestureVolumeEnable,
                onToggle = {
                    SettingToggleReference(viewModel, 10)(it)
                }
            )

            SettingsSwitch(
                label = stringResource(R.string.msg_setting_player_gesture_brightness),
                selected = settingsState.setting.gestureBrightnessEnable,
                onToggle = {
                    SettingToggleReference(viewModel, 11)(it)
                }
            )

            SettingsSwitch(
                label = stringResource(R.string.msg_setting_player_auto_pip),
                selected = settingsState.setting.autoPip,
                onToggle = {
                    SettingToggleReference(viewModel, 12)(it)
                }
            )

            // Only this switch passes isLast = true, since it is the last switch before the plain
            // caption row.
            SettingsSwitch(
                label = stringResource(R.string.msg_setting_player_subtitles),
                selected = settingsState.setting.subtitles,
                onToggle = {
                    SettingToggleReference(viewModel, 5)(it)
                },
                isLast = true
            )

            SettingsItem(
                label = stringResource(R.string.msg_setting_player_subtitles_settings),
                modifier = Modifier.clickable {
                    // A new OpenCaptionSettings is built on each tap with the context read at
                    // composition, then invoked with no arguments.
                    OpenCaptionSettings(0, context, Context::class.java, "openSubtitleSettings", "openSubtitleSettings(Landroid/content/Context;)V", 1)()
                }
            )

            // The 80 dp spacer leaves empty room below the last row at the end of the scroll.
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}
