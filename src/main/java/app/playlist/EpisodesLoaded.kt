/*
 * Message carrying one season's episodes, empty when no season matched.
 */
package app.playlist

import app.catalog.model.Episode

class EpisodesLoaded(
    val episodes: List<Episode>,
    val seasonId: String
) : DetailsAction
