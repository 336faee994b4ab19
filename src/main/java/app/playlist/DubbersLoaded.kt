/*
 * Message carrying the pritator list found for one episode id.
 */
package app.playlist

import app.pritator.model.Pritator

class DubbersLoaded(
    val dubbers: List<Pritator>,
    val episodeId: String
) : DetailsAction
