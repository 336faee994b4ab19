/*
 * Dispatches player control clicks by the integer action given at construction, and each code runs
 * one branch against the fragment or its view model. Several branches share the fragment's
 * mainJob, which holds the timer that hides the lock button, and autoPlayJob/autoPlayAnimator,
 * which drive the autoplay countdown. Any code not listed falls through to unlocking the screen.
 */
package player.listeners

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.pellavia.mobile.feat.player.ui.OnePlayerFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.playback.mediaLoadLambda
import app.playback.playPreviousLambda
import util.enterPipMode

/**
 * Обрабатывает нажатия на кнопки управления плеером; [action] выбирает действие.
 */
class PlayerControlClickListener(private val fragment: OnePlayerFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.playNext()
            1 -> with(fragment) {
                localPlayerView.release()
                activity?.apply { enterPipMode(true) }
            }

            2 -> fragment.findNavController().navigateUp()
            3 -> with(fragment) {
                val model = viewModel
                // Without a current URL state the branch returns early, and nothing is reloaded.
                val state = model.urlsFlow.value ?: return@with
                // The reload runs in the view model's scope, so it is not tied to the fragment's
                // lifecycle.
                model.viewModelScope.launch {
                    model.mediaLoadLambda(true, state)
                }
            }

            // Unlike codes 0 and 5, this branch also stops the autoplay countdown and hides its
            // panel before advancing.
            4 -> with(fragment) {
                autoPlayAnimator?.cancel()
                autoPlayJob?.cancel()
                playNext()
                setAutoPlayVisible(false)
            }

            5 -> fragment.playNext()

            6 -> with(fragment.viewModel) {
                // The previous load is cancelled first, so repeated taps leave only the latest
                // playPreviousLambda running.
                loadJob?.cancel()
                loadJob = viewModelScope.launch { playPreviousLambda() }
            }

            7 -> with(fragment) {
                // Hides the lock button and cancels its pending hide timer.
                setLockVisible(false)
                mainJob?.cancel()
            }

            8 -> {
                // Менеджер плеера может быть ещё не создан — тогда перемотка пропускается
                val manager = try {
                    fragment.playerManager
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                manager?.apply {
                    // Adds 90_000 to the current position, so a position of 30_000 becomes
                    // 120_000.
                    seekTo(getCurrentPosition() + 90_000)
                }
            }

            9 -> with(fragment) {
                setScreenLocked(true)
                // The new timer is started, the old one is cancelled, and then the new one is
                // stored, so mainJob always refers to the latest timer. The lock button stays
                // visible for a 5_000 ms delay.
                val newBackJob = lifecycleScope.launch {
                    setLockVisible(true)
                    delay(5_000)
                    setLockVisible(false)
                }
                mainJob?.cancel()
                mainJob = newBackJob
            }

            // Останавливает таймер автоплея и скрывает его панель
            10 -> with(fragment) {
                autoPlayAnimator?.cancel()
                autoPlayJob?.cancel()
                setAutoPlayVisible(false)
            }
            else -> {
                // Any other code, including negative values, unlocks the screen.
                fragment.setScreenLocked(false)
            }
        }
    }
}
