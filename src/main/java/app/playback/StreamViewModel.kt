/*
 * Holds the state of one playback screen: the resolved stream URL, the subtitle list, the selected
 * item, and player and track state, all merged into a single uiState. The two suspend loaders copy
 * currentRequest with the item's season and episode, so they do nothing until currentRequest is
 * set. Both merge into subtitlesFlow with update, so they can run concurrently, as
 * LoadStreamsBlock runs them, without one overwriting the other's entries.
 */
package app.playback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pellavia.mobile.cast.CastViewModelDelegate
import app.history.sync.HistoryEntrySyncer
import app.pellavia.mobile.feat.player.model.MediaContent
import player2.PlaybackState
import player2.PlaylistInitial
import player2.PlaylistState
import app.playback.state.TrackState
import settings.SettingRepository
import app.stream2.StreamItem
import app.stream2.StreamRequest
import app.stream2.Streams
import app.stream2.Subtitles
import app.sync2.SyncHistoryUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import repository.StreamsRepository
import settings.model.PlayerSetting
import timber.log.Timber

class StreamViewModel(
    settingRepository: SettingRepository,
    internal val streamsRepository: StreamsRepository,
    internal val addToWatchHistoryUseCase: HistoryEntrySyncer,
    internal val castDelegate: CastViewModelDelegate,
    val applicationScope: CoroutineScope,
    internal val syncHistoryOperationsUseCase: SyncHistoryUseCase
) : ViewModel() {

    /**
     * Only its isAllowedSubtitles flag is read here, by loadOldSubtitles.
     */
    internal var selectedSource: Streams? = null
    /**
     * Base request for both loaders; while it is null, each returns before fetching.
     */
    internal var currentRequest: StreamRequest? = null
    // Position checks record history within the first minute only once this is set.
    internal var isReady = false
    var loadJob: Job? = null

    // Engine payload returned with the last resolved stream URL
    private var streamUrl: String? = null

    val urlsFlow     = MutableStateFlow<MediaContent?>(null)
    internal val urlFlow      = MutableStateFlow<String?>(null)
    internal val subtitlesFlow  = MutableStateFlow<List<Subtitles>>(emptyList())
    internal val selectedFlow = MutableStateFlow<StreamItem?>(null)

    internal val playerStateFlow = MutableStateFlow(PlaylistState())
    internal val trackStateFlow  = MutableStateFlow(TrackState())

    /**
     * The values array follows the order of the flows listed above, so reordering the flows means
     * reordering the indices and casts too. PlaylistInitial is shown until the first combined
     * value arrives.
     */
    val uiState: StateFlow<PlaybackState> = combine(
        urlsFlow,
        urlFlow,
        selectedFlow,
        playerStateFlow,
        trackStateFlow,
        subtitlesFlow,
    ) { values ->
        @Suppress("UNCHECKED_CAST")
        buildPlaybackStateLambda(
            values[0] as MediaContent?,
            values[1] as String?,
            values[2] as StreamItem?,
            values[3] as PlaylistState,
            values[4] as TrackState,
            values[5] as List<Any>,
        )
    }.stateIn(
        scope         = viewModelScope,
        started       = SharingStarted.WhileSubscribed(),
        initialValue  = PlaylistInitial(PlaylistState())
    )

    // Simple — no combining, just expose Flow as StateFlow
    val settingsState = settingRepository.playerSettings
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, PlayerSetting())

    internal suspend fun refreshStreamUrl(request: StreamItem)
    {
        val r = currentRequest ?: return

        // Clears the old URL first, so it stays null if the fetch fails.
        urlFlow.emit(null)

        streamsRepository.fetchStreamData(r.copy(seasonId = request.seasonId, episodeId = request.episodeId, enginePayload = streamUrl))
            .onSuccess {
                // Fetched subtitles go first and distinct keeps first occurrences, so new entries
                // lead; an empty result leaves the list unchanged.
                if(it.subtitles.isNotEmpty()) subtitlesFlow.update { urls -> (it.subtitles + urls).distinct() }
                // The saved payload is passed back as enginePayload on the next refresh.
                streamUrl = it.enginePayload
                urlFlow.update { _ -> it.url}
            }
            .onFailure {
                Timber.e(Exception("UPDATE STREAM URL BROKEN ${it.message}"))
                Timber.w(it)
            }
    }

    internal suspend fun loadOldSubtitles(request: StreamItem) {
        // A null source is not equal to true, so it counts as not allowed.
        if (selectedSource?.isAllowedSubtitles != true) return
        // settingsState starts eagerly, but before its first emission this reads the default
        // PlayerSetting.
        if (!settingsState.value.subtitles) return
        val r = currentRequest ?: return

        streamsRepository.fetchEpisodesData(r.copy(seasonId = request.seasonId, episodeId = request.episodeId))
            .onSuccess {
                Timber.i("OldSubtitles: $it")
                // Appends after existing entries; for example, [a, b] + [b, c] gives [a, b, c].
                subtitlesFlow.update { urls -> (urls + it).distinct() }
            }
            .onFailure {
                subtitlesFlow.update { urls -> urls }
                Timber.e(it)
            }
    }

}
