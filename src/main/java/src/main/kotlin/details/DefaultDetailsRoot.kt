/*
 * Hosts the details screen as a navigation stack over two configurations: it starts at the detail
 * page and can push the playlist flow on top. One store is created here and handed to both
 * children through DetailsChildFactory, and its content load is requested at construction.
 * Children report back through OutputRouter, which calls onDetailsOutput or onPlaylistRootOutput.
 * Those handlers either move the stack or wrap the event and pass it to the output callback
 * supplied by the parent.
 */
package details

import app.detail.state.BackClick
import app.detail.state.ConfigSelected
import app.detail.state.ContentConfigEvent
import app.detail.state.ContentEvent
import app.detail.state.ContentLoaded
import app.detail.state.HistoryEvent
import app.detail.state.HistoryLoaded
import app.detail.state.InputModel
import app.detail.state.MenuClick
import app.detail.state.MenuClickEvent
import app.detail.state.MoreClick
import app.detail.state.MoreClickEvent
import app.detail.state.WatchClick
import app.pellavia.mobile.feature.details.component.ContentItemClickAction
import app.pellavia.mobile.feature.details.component.DetailsMain
import app.pellavia.mobile.feature.details.component.DetailsRoot
import app.pellavia.mobile.feature.details.component.DetailsRootOutput
import app.pellavia.mobile.feature.details.component.PlaylistRoot
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import org.koin.core.component.KoinComponent
import app.playlist.DetailsDependencies
import app.playlist.DetailsStoreFacade
import app.playlist.LoadContentIntent

class DefaultDetailsRoot(
    detailsStoreProvider: DetailsDependencies,
    private val componentContext: ComponentContext,
    val input: InputModel,
    val output: (DetailsRootOutput) -> Unit,
) : DetailsRoot, KoinComponent, ComponentContext by componentContext {

    /**
     * Kept in the instance keeper, so the same store survives recreation of this component. It
     * must stay declared above childStack because the factory reads it while building the initial
     * Detail child.
     */
    val detailsStore: DetailsStoreFacade = instanceKeeper.getStore {
        DetailsStoreFacade(detailsStoreProvider)
    }

    private val navigation = StackNavigation<Config>()

    /**
     * The stack is saved with Config.serializer() and starts as [Detail]. The serial names on
     * Config identify the saved entries, so renaming them stops an earlier saved stack from
     * restoring.
     */
    override val childStack: Value<ChildStack<Config, DetailsRoot.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialStack = InitialChildrenProvider.instance,
            childFactory = DetailsChildFactory(this)
        )

    /**
     * The load is dispatched on every construction, with the poster and title taken from input.
     */
    init {
        detailsStore.accept(
            LoadContentIntent(
                contentId = input.contentId,
                poster = input.poster,
                title = input.title,
            )
        )
    }

    /**
     * Reached through OutputRouter index 0. Back leaves the screen through the parent, while
     * loaded or clicked data is wrapped into events for the parent.
     */
    fun onDetailsOutput(detailsOutput: DetailsMain.Output) {
        when (detailsOutput) {
            BackClick -> output(DetailsRootOutput.Back)
            // Watch opens the playlist flow over the detail page, and DetailsChildFactory resolves
            // the playlist child through Koin.
            WatchClick -> navigation.push(Config.Playlist)
            is MenuClick -> output(MenuClickEvent(detailsOutput.item))
            is MoreClick -> output(MoreClickEvent(detailsOutput.name, detailsOutput.contentId))
            is HistoryLoaded -> output(HistoryEvent(detailsOutput.history))
            is ContentLoaded -> output(ContentEvent(detailsOutput.content))
        }
    }

    fun onPlaylistRootOutput(playlistOutput: PlaylistRoot.Output) {
        when (playlistOutput) {
            // Sent by DefaultPlaylistRoot when its own back stack is empty, so popping here
            // returns from Playlist to Detail.
            ContentItemClickAction -> navigation.pop()
            is ConfigSelected -> {
                // A choice made before content has loaded is dropped without output.
                val content = detailsStore.state.contentDetail
                if (content != null) {
                    output(ContentConfigEvent(content, playlistOutput.config))
                }
            }
        }
    }

    @Serializable
    sealed class Config {
        @Serializable
        @SerialName("app.pellavia.mobile.feature.details.component.integration.DefaultDetailsRoot.Config.Detail")
        object Detail : Config()

        @Serializable
        @SerialName("app.pellavia.mobile.feature.details.component.integration.DefaultDetailsRoot.Config.Playlist")
        object Playlist : Config()
    }
}
