/*
 * Implements Function1<Any, Unit> so one class can serve as the output callback of every child,
 * whatever that child's output type.
 */
package details

import app.pellavia.mobile.feature.details.component.DetailsMain
import app.pellavia.mobile.feature.details.component.PlaylistDubbers
import app.pellavia.mobile.feature.details.component.PlaylistEpisode
import app.pellavia.mobile.feature.details.component.PlaylistRoot
import app.pellavia.mobile.feature.details.component.PlaylistSeason
import com.arkivanov.decompose.ComponentContext

// Forwards a child's output to the root handler selected by input
class OutputRouter(
    private val receiver: ComponentContext,
    private val input: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // Indices 0 and 1 require a DefaultDetailsRoot receiver, and any other index a
        // DefaultPlaylistRoot. The payload must be the output type of that branch, or the cast
        // throws ClassCastException. The factories use indices 0 to 4.
        when (input) {
            0 -> (receiver as DefaultDetailsRoot).onDetailsOutput(p1 as DetailsMain.Output)
            1 -> (receiver as DefaultDetailsRoot).onPlaylistRootOutput(p1 as PlaylistRoot.Output)
            2 -> (receiver as DefaultPlaylistRoot).onPlaylistSeasonOutput(p1 as PlaylistSeason.Output)
            3 -> (receiver as DefaultPlaylistRoot).onPlaylistPritatorOutput(p1 as PlaylistDubbers.Output)
            else -> (receiver as DefaultPlaylistRoot).onPlaylistEpisodeOutput(p1 as PlaylistEpisode.Output)
        }
    }
}
