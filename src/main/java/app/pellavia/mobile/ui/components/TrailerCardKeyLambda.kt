/*
 * Gives every trailer the same content type, the trailer card code, whatever its data.
 */
package app.pellavia.mobile.ui.components

import cards.CardType
import app.source.TrailerData

internal object TrailerCardKeyLambda : (TrailerData) -> Any {
    override fun invoke(it: TrailerData): Any {
        return CardType.TRAILER_CARD.code
    }
}
