/*
 * Collects the view model's settings flow and applies each emitted value to the player views: the
 * subtitle toggle, the gesture switches, the resize mode, the overlay tap behaviour and the
 * auto-PiP flag. Because collectLatest is used, invoke suspends until the flow completes or its
 * coroutine is cancelled.
 */
package player.listeners

import androidx.core.view.isVisible
import app.pellavia.mobile.feat.player.ui.OnePlayerFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import settings.model.VideoScale

/**
 * Лямбда для отслеживания изменений в настройках плеера.
 * 
 * Подписывается на настройки из [OnePlayerFragment.viewModel] и применяет:
 * - Показ субтитров.
 * - Режим масштабирования видео.
 * - Состояние жестов (яркость, громкость, масштаб, двойной тап).
 * - Режим авто-PiP.
 */
class ObservePlayerSettingsLambda(private val fragment: OnePlayerFragment) {

    suspend operator fun invoke() {
        // collectLatest cancels an unfinished block when a newer value arrives. This block has no
        // suspension points, so each value is applied in full.
        fragment.viewModel.settingsState.collectLatest { settings ->
            fragment.playbackSubtitleEnabled = settings.subtitles
            // The stored flag and the subtitle button's visibility are set from the same value, so
            // they stay consistent.
            fragment.playerControlBinding.playbackSubtitle.isVisible = settings.subtitles
            fragment.binding.exoPlayerView.apply {
                setBrightnessGestureEnabled(settings.gestureBrightnessEnable)
                setVolumeGestureEnabled(settings.gestureVolumeEnable)
                setPitchToZoomEnabled(settings.pitchToZoom)
                setDoubleTapEnabled(settings.doubleTapForward)
                setResizeMode(
                    // Режимы AspectRatioFrameLayout: 3 — заполнение, 0 — вписать, 4 — увеличение
                    when (settings.defaultVideoScale) {
                        VideoScale.FILL -> 3
                        VideoScale.FIT -> 0
                        VideoScale.ZOOM -> 4
                    }
                )
            }
            fragment.binding.youtubeOverlay.apply {
                setDoubleMidTapEnable(settings.doubleTapToPlay)
                // Side seeking in the overlay follows the same doubleTapForward setting as the
                // player view's double tap. The middle tap is controlled separately by
                // doubleTapToPlay.
                setSeekEnable(settings.doubleTapForward)
            }
            // Only the second element of syncState is replaced; copy keeps the first element
            // unchanged.
            fragment.controller.value.syncState.update { it.copy(second = settings.autoPip) }
        }
    }
}
