/*
 * Keeps one MemoEntry per key and rebuilds it when the index or type changes. lookup answers a
 * key's type from that cache, or else from the IndexedSource that the provider returns.
 */
package app.state

import app.providers.ProviderLambda
import app.source.SourceProvider

class ValueCache(
    val source: SourceProvider,
    provider: ProviderLambda,
) {
    val provider: Function0<*> = provider

    val cache = LinkedHashMap<Any?, MemoEntry>()

    // Reuses the cached entry while its index and type still match.
    fun memoize(
        index: Int,
        key: Any?,
        type: Any?,
    ): Function2<*, *, *> {
        var entry = cache[key]
        // For example, an entry made for index 3 is replaced when the same key is asked for at
        // index 4.
        if (entry == null || entry.index != index || entry.type != type) {
            entry = MemoEntry(this, index, key, type)
            cache[key] = entry
        }
        return entry.content
    }

    fun lookup(key: Any?): Any? {
        if (key == null) return null
        val code = cache[key]
        if (code != null) return code.type

        val sourceData = provider() as IndexedSource
        val index = sourceData.indexOf(key)
        return if (index != -1) sourceData.valueAt(index) else null
    }
}
