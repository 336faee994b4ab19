package app.catalog.ui

import catalog.component.CatalogNavigator
import catalog.ContentListHandler

/**
 * Kind 1 wraps onFilterClick; any other kind wraps onBackPressed.
 */
class ActionReference(
    private val receiver: Any,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 calls onBackPressed; every other kind casts the receiver to ContentListHandler.
        when (kind) {
            0 -> (receiver as CatalogNavigator).onBackPressed()
            else -> (receiver as ContentListHandler).onFilterClick()
        }
    }
}
