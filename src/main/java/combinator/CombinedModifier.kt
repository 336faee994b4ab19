/*
 * Joins two modifiers into one node whose elements are the left side's followed by the right
 * side's. Folding, the all-check and the bracketed, comma-joined toString all visit left before
 * right.
 */
package combinator

import util.Strings

class CombinedModifier(
        val left: Modifier,
        val right: Modifier,
) : Modifier{
    override infix fun then(other: Modifier): Modifier = Strings.combine(this, other)
    /**
     * The left fold's result seeds the right fold, so elements are visited left first.
     */
    override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = right.foldIn( left.foldIn(initial, operation), operation)

    override fun all(predicate: (Element) -> Boolean): Boolean =
            left.all(predicate) && right.all(predicate)

    override fun equals(other: Any?): Boolean =
            other is CombinedModifier && left == other.left && right == other.right

    /**
     * The sum weights right by 31, so swapping the two sides usually changes the hash.
     */
    override fun hashCode(): Int =
            left.hashCode() + right.hashCode() * 31

    override fun toString(): String =
            "[" +
            foldIn("", NameJoiner) +
            "]"
}
