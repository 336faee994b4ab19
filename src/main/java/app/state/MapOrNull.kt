/*
 * Returns a ValueSource's values, or null in place of an empty map; the SaveScope argument is
 * ignored.
 */
package app.state

import app.saved.SaveScope

object MapOrNull : (SaveScope, ValueSource) -> Map<*, *>? {
    @JvmStatic
    fun valuesOrNull(source: ValueSource): Map<*, *>? {
        val values = source.values()
        return if (values.isEmpty()) null else values
    }

    override fun invoke(scope: SaveScope, source: ValueSource): Map<*, *>? = valuesOrNull(source)
}
