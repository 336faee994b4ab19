/*
 * Fold step that joins element strings with a comma and space, with no separator before the first.
 */
package combinator

object NameJoiner : (String, Element) -> String{
    override operator fun invoke(acc: String, element: Element): String =
        if(acc.isEmpty()) {
            element.toString()
        } else {
            "$acc, " + element.toString()
        }
}
