/*
 * Intent naming, by id only, the history entry to delete.
 */
package watchlist

import app.intent.ButtonText

class RemoveHistoryIntent(val itemId: String) : ButtonText()
