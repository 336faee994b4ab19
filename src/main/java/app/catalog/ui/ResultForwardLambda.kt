/*
 * Passes the type held by a filter screen to the navigator's selectType; kind 0 reads it from a
 * CategorySelector and every other kind from a RatingScreen, so the screen must be that type.
 */
package app.catalog.ui

import catalog.component.CatalogNavigator
import app.filter.model.CategorySelector
import app.filter.model.FilterMode
import app.filter.model.RatingScreen
import kotlin.jvm.internal.Lambda

class ResultForwardLambda(
    val navigator: CatalogNavigator,
    val screen: FilterMode,
    val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override final fun invoke() {
        val source = this.screen
        val target = this.navigator
        when (kind) {
            0 -> target.selectType((source as CategorySelector).type)
            else -> target.selectType((source as RatingScreen).type)
        }
    }
}
