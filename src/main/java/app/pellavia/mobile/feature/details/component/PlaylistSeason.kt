/*
 * Season list contract: clicks come in, and Back or OpenEpisodes go out.
 */
package app.pellavia.mobile.feature.details.component

import app.catalog.model.Season

/**
 * The seasons of a serial.
 */
interface PlaylistSeason {
    fun onSeasonClick(season: Season)

    fun onBackClick()

    sealed class Output {
        object Back : Output()

        object OpenEpisodes : Output()
    }
}
