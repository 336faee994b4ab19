package app.pellavia.mobile.feature.details.component

import app.catalog.model.Episode

/**
 * The episodes of the chosen season.
 */
interface PlaylistEpisode {
    fun onEpisodeClick(episode: Episode)

    fun onBackClick()

    sealed class Output {
        object Back : Output()

        object OpenDubbers : Output()
    }
}
