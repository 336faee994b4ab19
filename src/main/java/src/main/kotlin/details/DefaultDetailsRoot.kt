package details

import app.pellavia.mobile.feature.details.component.ContentItemClickAction
import app.pellavia.mobile.feature.details.component.DetailsInput
import app.pellavia.mobile.feature.details.component.DetailsMain
import app.pellavia.mobile.feature.details.component.DetailsRoot
import app.pellavia.mobile.feature.details.component.DetailsRootOutput
import app.detail.state.MenuClickEvent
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
import org.koin.core.component.KoinComponent
import app.playlist.DetailsDependencies
import app.playlist.DetailsStoreFacade
import app.playlist.LoadContentIntent

/**
 * Owns the details store and a Detail/Playlist stack. Anything that leaves the flow goes to
 * output.
 */
internal class DefaultDetailsRoot(
    detailsStoreProvider: DetailsDependencies,
    private val componentContext: ComponentContext,
    val input: DetailsInput,
    val output: (DetailsRootOutput) -> Unit,
) : DetailsRoot, KoinComponent, ComponentContext by componentContext {

    /**
     * Kept in instanceKeeper so the store and its loaded content outlive recreation. The provider
     * runs only when no store is retained.
     */
    val detailsStore: DetailsStoreFacade = instanceKeeper.getStore {
        detailsStoreProvider.contentDetailsStore()
    }

    private val navigation = StackNavigation<Config>()

    /**
     * This is declared after detailsStore because childStack creates the initial child
     * immediately, and DetailsChildFactory reads receiver.detailsStore.
     */
    private val stack: Value<ChildStack<Config, DetailsRoot.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialStack = InitialChildrenProvider.instance,
            childFactory = DetailsChildFactory(this)
        )

    /**
     * The load is dispatched on every construction, with the season and episode taken from input.
     */
    init {
        detailsStore.dispatch(
            LoadContentIntent(
                contentId = input.contentId,
                season = input.seasonId,
                episode = input.episodeId,
            )
        )
    }

    fun onDetailsOutput(detailsOutput: DetailsMain.Output) {
        when (detailsOutput) {
            DetailsMain.Output.Back -> output(DetailsRootOutput.Back)
            is DetailsMain.Output.OpenPlayer -> output(DetailsRootOutput.OpenPlayer(detailsOutput.contentId))
            is DetailsMain.Output.OpenTrailer -> output(DetailsRootOutput.OpenTrailer(detailsOutput.url))
            is DetailsMain.Output.OpenPlaylist -> navigation.push(Config.Playlist)
            is MenuClickEvent -> output(DetailsRootOutput.OpenMenu(detailsOutput.item))
            is DetailsMain.Output.OpenEpisode -> output(
                DetailsRootOutput.OpenEpisode(detailsOutput.season, detailsOutput.episode)
            )
        }
    }

    fun onPlaylistRootOutput(playlistOutput: PlaylistRoot.Output) {
        when (playlistOutput) {
            // The playlist asks to leave, so dropping Playlist returns to Detail.
            ContentItemClickAction -> navigation.pop()
            is PlaylistRoot.Output.EpisodeSelected -> {
                // An episode selected before content has loaded is dropped without output.
                val content = detailsStore.state.content
                if (content != null) {
                    output(DetailsRootOutput.PlayEpisode(content, playlistOutput.episode))
                }
            }
        }
    }

    /**
     * These configs are saved with the stack, so they stay serializable objects with stable names.
     */
    @Serializable
    sealed class Config {
        @Serializable
        object Detail : Config()

        @Serializable
        object Playlist : Config()
    }
}
