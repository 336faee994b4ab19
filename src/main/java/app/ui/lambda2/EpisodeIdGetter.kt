/*
 * Function that returns the id of the given Episode.
 */
package app.ui.lambda2

import app.catalog.model.Episode

object EpisodeIdGetter :
    Function1<Episode, String> {
    override fun invoke(it: Episode): String {
        return it.id
    }
}
