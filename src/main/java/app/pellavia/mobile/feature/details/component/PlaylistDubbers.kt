package app.pellavia.mobile.feature.details.component

import app.pritator.model.Pritator

/**
 * The dubbers of the chosen episode, or of the whole content when it has no seasons.
 */
interface PlaylistDubbers {
    fun onPritatorClick(pritator: Pritator)

    fun onBackClick()

    sealed class Output {
        object Back : Output()

        object Selected : Output()
    }
}
