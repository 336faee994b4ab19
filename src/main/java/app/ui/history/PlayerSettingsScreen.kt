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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.pellavia.mobile.R

import kotlinx.coroutines.launch

import app.data.j3_2

/**
 * Every switch shows the value from settingsFlow and writes back only through the view model, so a
 * toggle changes on screen once the flow emits the new settings.
 */
@Composable
fun PlayerSettingsScreen(
    viewModel: HistoryViewModel,
    videoScaleItems: List<Pair<VideoScaleType, String>>,
    sheetState: j3_2,
) {
    val context = LocalContext.current
    // collectAsState recomposes the screen on each emission, so all rows always reflect the latest
    // stored settings.
    val settingsState by viewModel.settingsFlow.collectAsState()
    // Coroutines from this scope are cancelled when the screen leaves composition, including the
    // sheet call from the video scale row.
    val scope = rememberCoroutineScope()
    ModalHolderScreen(
        title = stringResource(R.string.msg_setting_player),
        modifier = Modifier.navigationBarsPadding().then(Modifier.fillMaxWidth()),
        onDismiss = { viewModel.closeSettings() },
    ) {
        // Scrollable because the rows can exceed the height of the modal on small screens.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            Spacer(modifier = Modifier.padding(24.dp))

            // Shows the label of the currently selected video scale
            SettingsItem(
                label = stringResource(R.string.msg_setting_player_video_scale),
                value = videoScaleItems.firstOrNull { it.first == settingsState.settings.videoScale }?.second,
                modifier = Modifier.clickable {
                    // Launched in the screen's scope instead of being called directly in the click
                    // handler.
                    scope.launch { sheetState.f() }
                },
            )

            SettingsSwitch(
                label = stringResource(R.string.msg_setting_player_autoplay),
                selected = settingsState.settings.autoplay,
                onToggle = {
                    viewModel.changeAutoplay(it)
                }
            )

            SettingsSwitch(
                label = stringResource(R.string.msg_setting_player_double_tap_forward),
                selected = settingsState.settings.doubleTapForward,
                onToggle = {
                    viewModel.changeDoubleTapForward(it)
                }
            )

            SettingsSwitch(
                label = stringResource(R.string.msg_setting_player_double_tap_center),
                selected = settingsState.settings.doubleTapCenter,
                onToggle = {
                    viewModel.changeDoubleTapCenter(it)
                }
            )

            SettingsSwitch(
                label = stringResource(R.string.msg_setting_player_pitch_to_zoom),
                selected = settingsState.settings.enableZoom,
                onToggle = {
                    viewModel.changeZoom(it)
                }
            )

            SettingsSwitch(
                label = stringResource(R.string.msg_setting_player_gesture_volume),
                selected = settingsState.settings.gestureVolume,
                onToggle = {
                    viewModel.changeGestureVolume(it)
                }
            )

            SettingsSwitch(
                label = stringResource(R.string.msg_setting_player_gesture_brightness),
                selected = settingsState.settings.gestureBrightness,
                onToggle = {
                    viewModel.changeGestureBrightness(it)
                }
            )

            SettingsSwitch(
                label = stringResource(R.string.msg_setting_player_auto_pip),
                selected = settingsState.settings.autoPictureInPicture,
                onToggle = {
                    viewModel.changeAutoPip(it)
                }
            )

            // Only this switch passes isLast = true; if the switches are reordered, move the flag
            // to the new last switch.
            SettingsSwitch(
                label = stringResource(R.string.msg_setting_player_subtitles),
                selected = settingsState.settings.subtitlesEnabled,
                onToggle = {
                    viewModel.switchSubtitles(it)
                },
                isLast = true
            )

            SettingsItem(
                label = stringResource(R.string.msg_setting_player_subtitles_settings),
                modifier = Modifier.clickable {
                    // Uses the context captured from LocalContext when the screen is composed.
                    context.openSubtitleSettings()
                }
            )

            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}
