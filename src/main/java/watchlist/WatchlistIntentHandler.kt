/*
 * Picks one of three behaviours by kind over an untyped target: delete a history entry, start an
 * update download, or hand back the target as a Context. Receiver, argument and target arrive as
 * Any and are cast per branch, so a kind paired with the wrong target or receiver fails with a
 * ClassCastException.
 */
package watchlist

import android.content.Context
import app.client.ClientCallback
import app.history.sync.HistoryEntryDeleter
import app.store.HandlerStore
import app.update.UpdateFile
import app.imaging2.Choice
import app.imaging2.DownloadUpdateCoroutine
import app.imaging2.UpdateState
import kotlinx.coroutines.launch

class WatchlistIntentHandler(val target: Any, val kind: Int) : Function2<Any, Any, Any> {

    override fun invoke(receiver: Any, argument: Any): Any {
        when (this.kind) {
            0 -> {
                val store = receiver as HandlerStore
                val intent = argument as RemoveHistoryIntent
                val deleter = this.target as HistoryEntryDeleter
                store.launch {
                    deleter.deleteEntry(intent.itemId)
                }
            }

            1 -> {
                val store = receiver as HandlerStore
                // Acts only when the UpdateState label shows no download in progress and update
                // metadata exists; otherwise the call does nothing and returns Unit.
                if (!(store.getLabel() as UpdateState).isDownloadUpdate) {
                    val updateMeta = (store.getLabel() as UpdateState).updateMeta
                    if (updateMeta != null) {
                        // Callbacks receive Choice.TWO before the download coroutine is even
                        // launched.
                        store.sendToCallbacks(Choice.TWO)
                        val updateFile = UpdateFile(updateMeta.path, updateMeta.name)
                        val callback = this.target as ClientCallback
                        store.launch {
                            DownloadUpdateCoroutine(callback, updateFile, store).run()
                        }
                    }
                }
            }

            else -> {
                // Only this branch returns something other than Unit.
                return this.target as Context
            }
        }

        return Unit
    }
}
