/*
 * Intent carrying an item's id, title, poster and country for the favorites handler.
 */
package watchlist

import app.intent.ButtonText

class AddFavoriteIntent(
    val itemId: String,
    val title: String,
    val poster: String,
    val country: String
) : ButtonText()
