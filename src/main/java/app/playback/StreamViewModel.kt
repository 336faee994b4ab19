package app.playback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pellavia.mobile.cast.CastViewModelDelegate
import app.history.sync.HistoryEntrySyncer
import app.log.AppLog
import player2.PlaylistInitial
import player2.PlaylistState
import app.playback.state.TrackState
import app.settings.SettingRepository
import app.stream2.StreamItem
import app.stream2.StreamRequest
import app.stream2.StreamSource
import app.stream2.Streams
import app.sync2.SyncHistoryUseCase
import `in`.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import repository.StreamsRepository
import settings.model.PlayerSetting

class StreamViewModel(
    settingRepository: SettingRepository,
    private val streamsRepository: StreamsRepository,
    private val addToWatchHistoryUseCase: HistoryEntrySyncer,
    private val castDelegate: CastViewModelDelegate,
    private val applicationScope: CoroutineScope,
    private val syncHistoryOperationsUseCase: SyncHistoryUseCase
) : ViewModel() {

    private var selectedSource: StreamSource? = null
    private var currentRequest: StreamRequest? = null
    private var initialized = false
    private var loadJob: Job? = null

    // Engine payload returned with the last resolved stream URL
    private var streamUrl: String? = null

    private val urlsFlow     = MutableStateFlow<Streams?>(null)
    private val urlFlow      = MutableStateFlow<String?>(null)
    private val subtitlesFlow  = MutableStateFlow<List<String>>(emptyList())
    private val selectedFlow = MutableStateFlow<String?>(null)

    private val playerStateFlow = MutableStateFlow(PlaylistState())
    private val trackStateFlow  = MutableStateFlow(TrackState())

    /**
     * Rebuilt whenever any of the six flows changes; upstream runs only while collected.
     */
    val uiState: StateFlow<PlaylistState> = AppUtils.combineFlows(
        urlsFlow,
        urlFlow,
        selectedFlow,
        playerStateFlow,
        trackStateFlow,
        subtitlesFlow,
    ) { streams, url, selected, existing, tracks, subtitles ->
        buildPlaybackState(streams, url, selected, existing, tracks, subtitles)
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
        // Without a current request nothing is fetched and the URL is left unchanged.
        val r = currentRequest ?: return

        // Clear the URL first so uiState shows none while the new one loads; on failure it stays
        // null.
        urlFlow.emit(null)

        // Pass the engine payload from the previous resolve; a successful result replaces it for
        // the next refresh.
        streamsRepository.fetchWithRetry(r.copy(seasonId = request.seasonId, episodeId = request.episodeId, enginePayload = streamUrl))
            .onSuccess {
                // New subtitles go before those already listed, and distinct keeps the first copy
                // of each.
                if(it.subtitles.isNotEmpty()) subtitlesFlow.update { urls -> (it.subtitles + urls).distinct() }
                streamUrl = it.enginePayload
                urlFlow.update { _ -> it.url}
            }
            .onFailure {
                AppLog.error(Exception("UPDATE STREAM URL BROKEN ${it.message}"))
                AppLog.warn(it)
            }
    }

    internal suspend fun loadOldSubtitles(request: StreamItem) {
        if (selectedSource?.isAllowedSubtitles != true) return
        // Until the repository emits, this reads the default PlayerSetting().
        if (!settingsState.value.subtitles) return
        val r = currentRequest ?: return

        streamsRepository.fetchEpisodes(r.copy(seasonId = request.seasonId, episodeId = request.episodeId))
            .onSuccess {
                AppLog.info("OldSubtitles: $it")
                // Old subtitles are appended after the current ones, with duplicates dropped.
                subtitlesFlow.update { urls -> (urls + it).distinct() }
            }
            .onFailure {
                // On failure the subtitle list is left as it was.
                subtitlesFlow.update { urls -> urls }
                AppLog.error(it)
            }
    }

}
