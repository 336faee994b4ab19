/*
 * Ignores the given home section, so every section gets CardType.ROW_SECTION's code.
 */
package ld

import cards.CardType
import domain.home.HomeContent

object RowSectionKeyProvider : (HomeContent) -> Any? {
    override fun invoke(content: HomeContent): Any? {
        return CardType.ROW_SECTION.code
    }
}
