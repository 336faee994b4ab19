package app.search.ui

import app.search.model.SearchCategory

/**
 * Shared selector functions for search-related lists.
 *
 * Main responsibilities:
 * - select the value of a [SearchCategory].
 * - provide a selector that always yields null.
 */
class ItemSelector private constructor(
    private val kind: Int
) : (SearchCategory) -> Any? {

    override fun invoke(item: SearchCategory): Any? {
        // Kind 0 returns the category value, and any other kind returns null.
        return when (kind) {
            0 -> item.value
            else -> null
        }
    }

    /**
     * The constructor is private, so these two selectors are the only instances.
     */
    companion object {
        val ITEM_VALUE_SELECTOR: (SearchCategory) -> Any? = ItemSelector(0)
        val NULL_SELECTOR: (SearchCategory) -> Any? = ItemSelector(1)
    }
}
