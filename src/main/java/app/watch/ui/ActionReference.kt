/*
 * Maps a numeric case index to one action against a DetailsInfoComponent, either sending an intent
 * to its store or emitting an output.
 */
package app.watch.ui

import app.detail.state.BackClick
import app.detail.state2.DetailStateMapper
import app.detail.state.HistoryLoaded
import app.detail.state.MoreClick
import app.detail.state.WatchClick
import app.playlist.FavoriteIntent
import app.playlist.WatchIntent
import details.DetailsInfoComponent

class ActionReference(
    private val receiver: DetailsInfoComponent,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // Several indices share behavior: 1 and 4 emit WatchClick, 2 and 5 send FavoriteIntent,
        // and 3, 6 and any unlisted index call emitDetailsOutput.
        when (caseIndex) {
            0 -> receiver.store.accept(WatchIntent)
            1 -> receiver.output(WatchClick)
            2 -> receiver.store.accept(FavoriteIntent)
            3 -> receiver.emitDetailsOutput()
            4 -> receiver.output(WatchClick)
            5 -> receiver.store.accept(FavoriteIntent)
            6 -> receiver.emitDetailsOutput()
            7 -> {
                val history = DetailStateMapper(receiver.store.state).history
                // Nothing is emitted when the store state has no history, and the title falls back
                // to an empty string when content is missing.
                if (history != null) {
                    val title = DetailStateMapper(receiver.store.state).content?.displayTitle ?: ""
                    val updated = history.copy(title = title)
                    receiver.output(HistoryLoaded(updated))
                }
            }
            8 -> {
                receiver.store.state.contentDetail?.let {
                    receiver.output(MoreClick(it.displayTitle, it.id))
                }
            }
            9 -> receiver.output(BackClick)
            else -> receiver.emitDetailsOutput()
        }
    }
}
