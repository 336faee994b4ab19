/*
 * Runs one catalog action on the navigator, chosen by kind, either by sending an intent to its
 * catalog store or by calling selectType.
 */
package app.catalog.ui

import app.search6.BackToMain
import app.search6.ClearFilter
import app.search6.RatingByIntent
import catalog.component.CatalogNavigator
import filter.ContentTypeFilter
import filter.RatingFilter
import kotlin.jvm.internal.Lambda
import app.source.ImdbSource
import app.source.KpSource
import app.source.ShikimoriSource

class ViewModelActionLambda(
    val navigator: CatalogNavigator,
    val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override final fun invoke() {
        // This is read on every call, though only kinds 0 and 1 send it.
        val backToMain = BackToMain.instance
        val kind = this.kind
        val target = this.navigator
        when (kind) {
            0 -> target.catalogStore.accept(backToMain)
            1 -> target.catalogStore.accept(backToMain)
            // Kind 2 selects the rating filter, and kind 6 selects the content type filter.
            2 -> target.selectType(RatingFilter.instance)
            // Kinds 3 to 5 each build a new rating source on every call and send it wrapped in a
            // RatingByIntent.
            3 -> {
                val rating = ImdbSource()
                val intent = RatingByIntent(rating)
                target.catalogStore.accept(intent)
            }
            4 -> {
                val rating = KpSource()
                val intent = RatingByIntent(rating)
                target.catalogStore.accept(intent)
            }
            5 -> {
                val rating = ShikimoriSource()
                val intent = RatingByIntent(rating)
                target.catalogStore.accept(intent)
            }
            6 -> target.selectType(ContentTypeFilter.instance)
            else -> {
                // Any kind above 6 or below 0 clears the filter.
                val clearFilter = ClearFilter.instance
                target.catalogStore.accept(clearFilter)
            }
        }
    }
}
