/*
 * Predicate that accepts every element except ComposedElement instances.
 */
package combinator

object NonSubtypeFilter : (Element) -> Boolean {
    override operator fun invoke(element: Element): Boolean =
            element !is ComposedElement

}
