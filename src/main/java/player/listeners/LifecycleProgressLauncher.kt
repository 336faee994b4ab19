/*
 * While the view lifecycle is active, a tick every five seconds reads the player's position and
 * duration and passes them to positionCheckLambda. Each tick is then handed to
 * WatchHistoryCollector.INSTANCE.
 */
package player.listeners

import app.pellavia.mobile.feat.player.ui.OnePlayerFragment
import androidx.lifecycle.viewModelScope
import app.playback.positionCheckLambda
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import utils.ContextUtils

class LifecycleProgressLauncher(
	private val fragment: OnePlayerFragment,
) {
	suspend operator fun invoke() {
		ContextUtils.repeatWithLifecycle(fragment.viewLifecycleOwner) {
			val playerPositionFlow = flow {
				while (true) {
					emit(System.currentTimeMillis())
					delay(5000)
				}
			}
				.onEach {
					val currentPosition = fragment.playerManager.getCurrentPosition()
					val viewModel = fragment.viewModel
					// With no current player, the duration is sent as 0.
					val duration = fragment.playerManager.currentPlayer?.duration ?: 0L
					// The check runs in viewModelScope, which is tied to the view model rather
					// than the view lifecycle.
					viewModel.viewModelScope.launch {
						viewModel.positionCheckLambda(currentPosition, duration)
					}
				}

			playerPositionFlow.collect(WatchHistoryCollector.INSTANCE)
		}
	}
}
