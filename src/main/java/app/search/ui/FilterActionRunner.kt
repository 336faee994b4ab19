package app.search.ui

import app.search.model.SearchItem

/**
 * Zero-argument action that passes a fixed [SearchItem] to a callback.
 */
class FilterActionRunner(
    private val action: (SearchItem) -> Unit,
    private val target: SearchItem,
    private val kind: Int
) : () -> Unit {

    /**
     * Every kind value passes the same target to action.
     */
    override fun invoke() {
        when (kind) {
            0 -> action(target)
            else -> action(target)
        }
    }
}
