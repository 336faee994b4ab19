package player.listeners

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.pellavia.mobile.feat.player.ui.OnePlayerFragment
import app.playback.playNextLambda
import app.playback.playPreviousLambda
import kotlinx.coroutines.launch

/**
 * Обрабатывает нажатия клавиш в плеере.
 * 
 * Маппинг клавиш:
 * - **DPAD_LEFT (21)**: Перемотка назад на 10 секунд.
 * - **DPAD_RIGHT (22)**: Перемотка вперед на 10 секунд.
 * - **N (42)**: Переход к следующей серии.
 * - **P (44)**: Переход к предыдущей серии.
 * - **SPACE (62)**: Включение/пауза воспроизведения.
 */
class PlayerKeyListener(private val fragment: OnePlayerFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Actions run only on key release. Non-release events of the mapped keys are reported
        // as consumed, while a release returns false.
        if (event.action == KeyEvent.ACTION_UP) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_RIGHT -> fragment.playerManager.seekTo(fragment.playerManager.getCurrentPosition() + 10_000L)
                KeyEvent.KEYCODE_DPAD_LEFT -> fragment.playerManager.seekTo(fragment.playerManager.getCurrentPosition() + -10_000L)
                // Cancelling the pending load first means fast N or P presses never run two
                // episode loads at once.
                KeyEvent.KEYCODE_N -> with(fragment.viewModel) {
                    loadJob?.cancel()
                    loadJob = viewModelScope.launch { playNextLambda() }
                }

                KeyEvent.KEYCODE_P -> with(fragment.viewModel) {
                    loadJob?.cancel()
                    loadJob = viewModelScope.launch { playPreviousLambda() }
                }

                // Nothing happens if there is no current player yet.
                KeyEvent.KEYCODE_SPACE -> fragment.playerManager.currentPlayer?.apply {
                    if (isPlaying()) {
                        pause()
                    } else {
                        play()
                    }
                }

                else -> Unit
            }
            return false
        }
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT,
            KeyEvent.KEYCODE_N, KeyEvent.KEYCODE_P, KeyEvent.KEYCODE_SPACE -> true
            else -> false
        }
    }
}
