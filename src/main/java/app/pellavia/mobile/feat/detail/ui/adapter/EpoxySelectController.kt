/*
 * Renders one list of a selection screen from its state: a progress row while loading, or, once
 * items are loaded, the dubbers, the seasons, or the episodes of the chosen season. The loaded
 * state's list type decides which list is shown. Each row forwards its click to the
 * SelectContentItemCallback with the ids the next step needs.
 */
package app.pellavia.mobile.feat.detail.ui.adapter

import app.pellavia.mobile.feat.detail.model.SelectScreenState

import app.pellavia.mobile.epoxy.EpoxyStateProgress_
import app.pellavia.mobile.epoxy.SelectPritatorModel_
import app.pellavia.mobile.epoxy.SelectEpisodeModel_
import app.pellavia.mobile.epoxy.SelectSeasonModel_

import com.airbnb.epoxy.TypedEpoxyController

class EpoxySelectController(
    private val callback: SelectContentItemCallback,
) : TypedEpoxyController<SelectScreenState>() {

    override fun buildModels(data: SelectScreenState) {
        when (data) {
            // the mode's ordinal selects the list: 0 dubbers, 1 seasons, 2 episodes of the chosen season
            is SelectScreenState.ItemLoaded -> when (data.items.selectListType.ordinal) {
                0 -> {
                    // Each dubber becomes one row keyed by its own id, and the click passes the
                    // whole dubber object.
                    data.items.dubbers.forEach { pritatorParcel ->
                        SelectPritatorModel_()
                            .id(pritatorParcel.id)
                            .pritator(pritatorParcel)
                            .clickListener { _, _, _, _ ->
                                callback.pritatorItemClick(pritatorParcel)
                            }
                            .addTo(this)
                    }
                }

                1 -> {
                    data.items.season.forEach { season ->
                        SelectSeasonModel_()
                            .id("season-${season.id}")
                            .seasonName(season.title)
                            .clickListener { _, _, _, _ ->
                                callback.seasonItemClick(
                                    season.id,
                                    data.items.season,
                                )
                            }
                            .addTo(this)
                    }
                }

                2 -> {
                    // The last season whose id equals the selected seasonId is used; if none
                    // matches, no episode rows are built.
                    data.items.season
                        .findLast {
                            it.id == data.items.seasonId
                        }
                        ?.also { season ->
                            season.episodes.forEach { episodeParcel ->
                                SelectEpisodeModel_()
                                    .id("episode-${episodeParcel.id}")
                                    .episodeName(episodeParcel.title)
                                    .subtitle(episodeParcel.subtitle)
                                    .clickListener { _, _, _, _ ->
                                        callback.episodeItemClick(season.id, episodeParcel.id)
                                    }
                                    .addTo(this)
                            }
                        }
                }
            }

            is SelectScreenState.Loading -> EpoxyStateProgress_()
                .id("state_progress_id")
                .addTo(this)
        }
    }
}
