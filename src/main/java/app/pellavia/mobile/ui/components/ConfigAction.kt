/*
 * Turns a lazy-list index into a content type by applying contentType to items[index].
 */
package app.pellavia.mobile.ui.components

internal class ConfigAction<T>(
    private val contentType: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return contentType(items[index])
    }
}
