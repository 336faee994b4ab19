/*
 * Turns each DefaultDetailsRoot configuration into its child: Detail gets a DetailsInfoComponent,
 * Playlist gets a PlaylistRoot resolved from Koin, and both share the root's details store.
 */
package details

import app.detail.state.ActionWrapper
import app.detail.state.ComponentSelected
import app.pellavia.mobile.feature.details.component.DetailsRoot
import app.pellavia.mobile.feature.details.component.PlaylistRoot
import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class DetailsChildFactory(
    private val receiver: DefaultDetailsRoot
) : Function2<DefaultDetailsRoot.Config, ComponentContext, DetailsRoot.Child> {
    override fun invoke(p0: DefaultDetailsRoot.Config, p1: ComponentContext): DetailsRoot.Child {
        return when (p0) {
            is DefaultDetailsRoot.Config.Detail -> {

                ComponentSelected(
                    DetailsInfoComponent(
                        componentContext = p1,
                        store = receiver.detailsStore,
                        output = OutputRouter(receiver, 0),
                    ),
                )
            }
            is DefaultDetailsRoot.Config.Playlist -> {
                ActionWrapper(
                    receiver.inject<PlaylistRoot> {
                        // Arguments are passed positionally to the Koin definition of
                        // PlaylistRoot. Calling .value resolves the lazy inject immediately, and
                        // index 1 routes the child's output to onPlaylistRootOutput.
                        parametersOf(receiver.input.contentId, receiver.detailsStore, p1, OutputRouter(receiver, 1))
                    }.value,
                )
            }
        }
    }
}
