/*
 * Supplies CardType.ROW_SECTION's code on every call, taking no arguments.
 */
package ld

import cards.CardType

object RowSectionCodeProvider : () -> Any? {
    override fun invoke(): Any? {
        return CardType.ROW_SECTION.code
    }
}
