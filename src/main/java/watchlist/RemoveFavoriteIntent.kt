/*
 * Intent naming, by id only, the favorite to delete.
 */
package watchlist

import app.intent.ButtonText

class RemoveFavoriteIntent(val itemId: String) : ButtonText()
