/*
 * Runs a stream URL refresh and an old-subtitle load for one item concurrently, suspending until
 * both finish; awaitAll rethrows the first failure.
 */
package app.playback

import app.stream2.StreamItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class LoadStreamsBlock(
    private val viewModel: StreamViewModel,
    private val request  : StreamItem
) {
    suspend operator fun invoke(scope: CoroutineScope) = listOf(
        scope.async { viewModel.refreshStreamUrl(request)},
        scope.async { viewModel.loadOldSubtitles(request)}
    ).awaitAll()
}
