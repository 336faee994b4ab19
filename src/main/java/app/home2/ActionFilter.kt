/*
 * Gates a store callback by the runtime class of an incoming value, with an integer code choosing
 * which class counts as a match. Each instance is itself a function of store and value. Invoke
 * looks up the class for its code, safe-casts the value and, only on a match, runs the wrapped
 * callback with the same store and the cast value. The Boolean result tells the caller whether
 * this filter consumed the value; on a mismatch the callback is not run.
 */
package app.home2

import app.imaging2.Defaults
import app.imaging2.GlideAppModule
import app.imaging2.UpdateFoundEffect
import app.report2.MessageIntent
import app.report2.ReasonIntent
import app.report2.ReportIntent
import app.search4.CategorySelected
import app.search4.ItemsLoaded
import app.search4.QuerySubmitted
import app.search4.SearchFilterChanged
import app.search4.SearchItemClicked
import app.search4.SearchItemSelected
import app.store.HandlerStore
import watchlist.AddFavoriteIntent
import watchlist.FavoritesLoaded
import watchlist.HistoryLoaded
import watchlist.RemoveFavoriteIntent
import watchlist.RemoveHistoryIntent

// Hands the value to [action] only when it has the class picked by [type]; returns whether it was handled.
internal class ActionFilter(
    val type: Int,
    val action: (HandlerStore, Any) -> Unit,
) : (HandlerStore, Any) -> Boolean {

    /**
     * The parameter named action shadows the property, so inside the when the incoming value is
     * action and the wrapped callback is reached only as this.action; renaming either one changes
     * which is which.
     */
    override fun invoke(store: HandlerStore, action: Any): Boolean {
        // Codes 0 to 21 each pick one class; any other code, including negatives and values past
        // 21, falls to the last branch. Example: type 8 given a RemoveFavoriteIntent runs the
        // callback and returns true, while the same filter given an AddFavoriteIntent returns
        // false without calling it.
        return when (type) {
            // as? yields null for a value of another class, and for null itself, so the elvis
            // returns false; on a match, let runs the callback first and then yields true.
            0 -> (action as? ClickIntent)?.let { this.action(store, it); true } ?: false
            1 -> (action as? ContextListener)?.let { this.action(store, it); true } ?: false
            2 -> (action as? ItemsChanged)?.let { this.action(store, it); true } ?: false
            // These kinds never handle anything.
            3, 4 -> false
            5 -> (action as? AccountProvider)?.let { this.action(store, it); true } ?: false
            6 -> (action as? HistoryLoaded)?.let { this.action(store, it); true } ?: false
            7 -> (action as? FavoritesLoaded)?.let { this.action(store, it); true } ?: false
            8 -> (action as? RemoveFavoriteIntent)?.let { this.action(store, it); true } ?: false
            9 -> (action as? AddFavoriteIntent)?.let { this.action(store, it); true } ?: false
            10 -> (action as? RemoveHistoryIntent)?.let { this.action(store, it); true } ?: false
            11 -> (action as? MessageIntent)?.let { this.action(store, it); true } ?: false
            12 -> (action as? ReasonIntent)?.let { this.action(store, it); true } ?: false
            13 -> (action as? ReportIntent)?.let { this.action(store, it); true } ?: false
            14 -> (action as? ItemsLoaded)?.let { this.action(store, it); true } ?: false
            15 -> (action as? QuerySubmitted)?.let { this.action(store, it); true } ?: false
            16 -> (action as? SearchFilterChanged)?.let { this.action(store, it); true } ?: false
            17 -> (action as? CategorySelected)?.let { this.action(store, it); true } ?: false
            18 -> (action as? SearchItemSelected)?.let { this.action(store, it); true } ?: false
            19 -> (action as? SearchItemClicked)?.let { this.action(store, it); true } ?: false
            20 -> (action as? UpdateFoundEffect)?.let { this.action(store, it); true } ?: false
            21 -> (action as? Defaults)?.let { this.action(store, it); true } ?: false
            else -> (action as? GlideAppModule)?.let { this.action(store, it); true } ?: false
        }
    }

}
