package player.listeners

import app.pellavia.mobile.feat.player.ui.OnePlayerFragment
import app.playback.PositionCheckLambda
import h3.i_2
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
			// Emits once immediately and then every 5 s while the block runs.
			val playerPositionFlow = flow {
				while (true) {
					emit(System.currentTimeMillis())
					delay(5000)
				}
			}
				.onEach {
					val currentPosition = fragment.playerManager.getCurrentPosition()
					val viewModel = fragment.playbackViewModel
					// Duration falls back to 0 when there is no current player.
					val duration = fragment.playerManager.currentPlayer?.v0() ?: 0L
					// Each tick launches a separate check in the view model's scope.
					i_2.H(viewModel).launch(
						block = PositionCheckLambda(currentPosition, viewModel, duration, null)
					)
				}

			playerPositionFlow.collect(WatchHistoryCollector)
		}
	}
}
