/*
 * Function that returns the id of the given Season.
 */
package app.ui.lambda2

import app.catalog.model.Season

object SeasonIdGetter :
    Function1<Season, String> {
    override fun invoke(season: Season): String = season.id
}
