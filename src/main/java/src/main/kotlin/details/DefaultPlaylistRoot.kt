/*
 * Runs the playlist flow as its own navigation stack over seasons, episodes and dubbers, and all
 * three children share one retained PlaylistStore. At construction it seeds that store from the
 * details store's playlist when one exists, or from the content id otherwise. It then starts a
 * collector in its own coroutine scope. Child outputs arrive through OutputRouter at the three
 * on…Output methods, which push the next step or go back. Back with nothing beneath the current
 * child is passed up as ContentItemClickAction.
 */
package details

import app.pellavia.mobile.feature.details.component.ContentItemClickAction
import app.pellavia.mobile.feature.details.component.PlaylistDubbers
import app.pellavia.mobile.feature.details.component.PlaylistEpisode
import app.pellavia.mobile.feature.details.component.PlaylistRoot
import app.pellavia.mobile.feature.details.component.PlaylistSeason
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.playlist.ContentIntent
import app.playlist.DetailsStoreFacade
import app.playlist.PlaylistIntent
import app.playlist.PlaylistStore
import app.playlist.StoreDependencies
import coroutines.createScope

class DefaultPlaylistRoot(
    contentId: String,
    detailsStore: DetailsStoreFacade,
    private val componentContext: ComponentContext,
    playlistStoreProvider: StoreDependencies,
    val output: (PlaylistRoot.Output) -> Unit
) : PlaylistRoot, ComponentContext by componentContext {

    private val scope: CoroutineScope = createScope()

    private val navigation = StackNavigation<Config>()

    /**
     * Declared above childStack because PlaylistChildFactory reads it while creating the initial
     * child.
     */
    val playlistStore: PlaylistStore = instanceKeeper.getStore {
        PlaylistStore(playlistStoreProvider)
    }

    override val childStack: Value<ChildStack<Config, PlaylistRoot.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialStack = {
            if (detailsStore.state.playlist?.seasons.isNullOrEmpty()) {
                listOf(Config.DubbersSerializer)
            } else {
                listOf(Config.ContentCardCatalogKey)
            }
        },
        key = "DefaultChildStack",
        handleBackButton = true,
        childFactory = PlaylistChildFactory(this),
    )

    init {
        val playlist = detailsStore.state.playlist
        if (playlist != null) {
            playlistStore.accept(PlaylistIntent(playlist))
        } else {
            playlistStore.accept(ContentIntent(contentId))
        }

        // Runs after the store has received its first intent above.
        scope.launch {
            PlaylistFlowCollector(this@DefaultPlaylistRoot).collect()
        }
    }

    fun onPlaylistEpisodeOutput(episodeOutput: PlaylistEpisode.Output) {
        when (episodeOutput) {
            PlaylistEpisode.Output.Back -> onBackClicked()
            PlaylistEpisode.Output.OpenDubbers -> navigation.push(Config.DubbersSerializer)
        }
    }

    fun onPlaylistPritatorOutput(pritatorOutput: PlaylistDubbers.Output) {
        when (pritatorOutput) {
            PlaylistDubbers.Output.Back -> onBackClicked()
            // Selecting a pritator neither navigates nor emits output.
            PlaylistDubbers.Output.Selected -> Unit
        }
    }

    fun onPlaylistSeasonOutput(seasonOutput: PlaylistSeason.Output) {
        when (seasonOutput) {
            PlaylistSeason.Output.Back -> onBackClicked()
            // PlaylistStoreHolder sends the season id to the store before emitting this, so the
            // intent reaches the store before the episodes child is pushed.
            PlaylistSeason.Output.OpenEpisodes -> navigation.push(Config.CategoriesLoaded)
        }
    }

    /**
     * Example: with [ContentCardCatalogKey, CategoriesLoaded], back pops to the seasons child.
     * With a single entry the back stack is empty, so DefaultDetailsRoot is told to pop the whole
     * playlist flow.
     */
    fun onBackClicked() {
        if (childStack.value.backStack.isNotEmpty()) {
            navigation.pop()
        } else {
            output(ContentItemClickAction)
        }
    }

    @Serializable
    sealed class Config {
        @Serializable
        @SerialName("app.pellavia.mobile.feature.details.component.integration.DefaultPlaylistRoot.Config.Seasons")
        object ContentCardCatalogKey : Config()

        @Serializable
        @SerialName("app.pellavia.mobile.feature.details.component.integration.DefaultPlaylistRoot.Config.Dubbers")
        object DubbersSerializer : Config()

        @Serializable
        @SerialName("app.pellavia.mobile.feature.details.component.integration.DefaultPlaylistRoot.Config.Episodes")
        object CategoriesLoaded : Config()
    }
}
