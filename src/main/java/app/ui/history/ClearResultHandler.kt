/*
 * Turns clear events from the settings event flow into success toasts, with one message for
 * bookmarks cleared and another for history cleared.
 */
package app.ui.history

import android.content.Context
import app.pellavia.mobile.R
import app.settings.HistoryBookmarksCleared
import app.settings.HistoryCleared
import app.settings.HistoryEvent
import app.util.showToast

/**
 * Shows the success message for [HistoryBookmarksCleared] or [HistoryCleared].
 *
 * @property context context for the message
 */
internal class ClearResultHandler(private val context: Context) : suspend (HistoryEvent) -> Unit {

    override suspend operator fun invoke(action: HistoryEvent) {
        // Any other event is ignored, so unrelated events reaching this handler show nothing.
        when (action) {
            HistoryBookmarksCleared.INSTANCE -> showToast(R.string.msg_clear_favorite_success, context)
            HistoryCleared -> showToast(R.string.msg_clear_history_success, context)
            else -> Unit
        }
    }
}
