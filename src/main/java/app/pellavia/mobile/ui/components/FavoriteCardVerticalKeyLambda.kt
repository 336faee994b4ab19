/*
 * Gives every favorite the same content type, the vertical favorite card code, whatever the item
 * is.
 */
package app.pellavia.mobile.ui.components

import cards.CardType
import app.engine.favorites.FavoriteItem

internal object FavoriteCardVerticalKeyLambda : (FavoriteItem) -> Any {
    override fun invoke(it: FavoriteItem): Any {
        return CardType.FAVORITE_CARD_VERTICAL.code
    }
}
