/*
 * Callbacks for picking a pritator, a season (with the full season list) or an episode by season
 * and episode id.
 */
package app.pellavia.mobile.feat.detail.ui.adapter

import app.pellavia.mobile.shared.model.navigation.PritatorParcel
import app.pellavia.mobile.shared.model.navigation.SeasonParcel

interface SelectContentItemCallback {
    fun pritatorItemClick(pritator: PritatorParcel)
    fun seasonItemClick(seasonId: String, seasons: List<SeasonParcel>)
    fun episodeItemClick(seasonId: String, episodeId: String)
}
