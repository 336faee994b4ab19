package app.pellavia.mobile.feat.detail.ui.adapter

import selection.SelectData

import app.pellavia.mobile.epoxy.EpoxyStateProgress_
import app.pellavia.mobile.epoxy.SelectPritatorModel_
import app.pellavia.mobile.epoxy.SelectEpisodeModel_
import app.pellavia.mobile.epoxy.SelectSeasonModel_

import callbacks.SelectCallback

import com.airbnb.epoxy.TypedEpoxyController

/**
 * Builds one selection list of dubbers, seasons or episodes, or a single progress row while
 * loading.
 */
class EpoxySelectController(
    private val callback: SelectCallback,
) : TypedEpoxyController<SelectData>() {

    override fun buildModels(data: SelectData) {
        when (data) {
            // the mode's ordinal selects the list: 0 dubbers, 1 seasons, 2 episodes of the chosen season
            is SelectData.SelectContent -> when (data.content.mode.ordinal) {
                // Ordinals depend on the order the mode's constants are declared, so reordering
                // them changes which list appears. Any ordinal other than 0, 1 or 2 shows nothing.
                0 -> {
                    data.content.dubbers.forEach { pritatorParcel ->
                        SelectPritatorModel_()
                            .id(pritatorParcel.id)
                            .pritator(pritatorParcel)
                            .clickListener { _, _, _, _ ->
                                callback.onPritatorSelected(pritatorParcel)
                            }
                            .addTo(this)
                    }
                }

                1 -> {
                    data.content.seasons.forEach { season ->
                        SelectSeasonModel_()
                            .id("season-${season.id}")
                            .seasonName(season.title)
                            .clickListener { _, _, _, _ ->
                                callback.onSeasonSelected(
                                    season.id,
                                    data.content.seasons,
                                )
                            }
                            .addTo(this)
                    }
                }

                2 -> {
                    data.content.seasons
                        .findLast {
                            // If several seasons share an id, the last one is used. If none
                            // matches, no episodes are shown.
                            it.id == data.content.seasonId
                        }
                        ?.also { season ->
                            season.episodes.forEach { episodeParcel ->
                                SelectEpisodeModel_()
                                    .id("episode-${episodeParcel.id}")
                                    .episodeName(episodeParcel.title)
                                    .subtitle(episodeParcel.subtitle)
                                    .clickListener { _, _, _, _ ->
                                        callback.onEpisodeSelected(season.id, episodeParcel.id)
                                    }
                                    .addTo(this)
                            }
                        }
                }
            }

            is SelectData.SelectLoading -> EpoxyStateProgress_()
                .id("state_progress_id")
                .addTo(this)
        }
    }
}
