/*
 * Wraps a store built by the injected StoreFactory and forwards every Store member to it. Commands
 * go to handlers chosen by type. ContentIntent starts a LoadPlaylistJob coroutine, and the other
 * commands go to IntentHandlers entries. Handlers dispatch DetailsAction messages, which the
 * inline reducer turns into PlayerState, and they publish PlaylistEffect labels.
 */
package app.playlist

import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import kotlinx.coroutines.launch

class PlaylistStore(deps: StoreDependencies) : Store<PlaylistCommand, PlayerState, PlaylistEffect> {

    /**
     * The reducer sets isSerial when the playlist has at least one season, so zero seasons gives
     * false. PlaylistNotFound only ends loading and keeps any earlier playlist.
     */
    private val store: Store<PlaylistCommand, PlayerState, PlaylistEffect> = deps.storeFactory.create(
        name = "PlaylistStore",
        initialState = PlayerState(false, "", null, false, null, null, null, emptyList(), emptyList()),
        executorFactory = coroutineExecutorFactory<PlaylistCommand, Nothing, PlayerState, DetailsAction, PlaylistEffect> {
            onIntent<PlaylistIntent>(IntentHandlers.LOAD_DETAILS)
            // Each ContentIntent launches its own job, so repeated intents can load at the same
            // time.
            onIntent<ContentIntent> { intent -> launch { LoadPlaylistJob(deps, intent, this@onIntent).load() } }
            onIntent<ResourceIdIntent>(IntentHandlers.SELECT_SEASON)
            onIntent<TrackIdIntent>(IntentHandlers.SELECT_EPISODE)
            onIntent<PlaylistIdIntent>(IntentHandlers.SELECT_PRITATOR)
        },
        reducer = { msg: DetailsAction ->
            when (msg) {
                is PlaylistLoaded -> copy(isLoading = false, playlist = msg.playlist, isSerial = msg.playlist.seasons.isNotEmpty())
                is PlaylistNotFound -> copy(isLoading = false)
                is EpisodesLoaded -> copy(selectedSeasonId = msg.seasonId, episodesForSelectedSeason = msg.episodes)
                is DubbersLoaded -> copy(selectedEpisodeId = msg.episodeId, dubbersForSelectedEpisode = msg.dubbers)
                is PritatorSelected -> copy(selectedPritatorId = msg.pritatorId)
            }
        },
    )

    override fun states(observer: Observer<PlayerState>): Disposable = store.states(observer)

    override fun labels(observer: Observer<PlaylistEffect>): Disposable = store.labels(observer)

    override fun accept(intent: PlaylistCommand) = store.accept(intent)

    override fun init() = store.init()

    override fun dispose() = store.dispose()

    override val isDisposed: Boolean
        get() = store.isDisposed

    override val state: PlayerState
        get() = store.state
}
