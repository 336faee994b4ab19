/*
 * Keeps the current playlist and publishes the playing stream, its resolved URL and the navigation
 * state as LiveData. fetchStream must run first, because it stores both the request and the
 * playlist. Until then, nextEpisode and prevEpisode do nothing. Each of these three calls shifts
 * or sets the current position, recomputes the neighbouring streams, then calls updateStreamUrl.
 * That call clears the URL to null and asks the repository for the chosen season and episode,
 * reusing the stored request. Cast members are forwarded to the supplied delegate.
 */
package app.pellavia.mobile.feat.player.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.pellavia.mobile.cast.CastViewModelDelegate
import app.pellavia.mobile.domain.history.HistoryRepository
import app.pellavia.mobile.domain.player.StreamsRepository
import app.stream2.StreamItem as StreamItemDTO
import app.stream2.StreamRequest
import app.stream2.Streams as StreamsDTO
import app.pellavia.mobile.domain.shared.Result
import app.pellavia.mobile.feat.player.model.MediaContent
import app.pellavia.mobile.feat.player.model.PlayerState
import app.pellavia.mobile.feat.player.model.toHistoryItemDTO

import kotlinx.coroutines.launch

import timber.log.Timber

class PlayerViewModel(
    castViewModelDelegate: CastViewModelDelegate,
    private val streamsRepository: StreamsRepository,
    private val historyRepository: HistoryRepository
) : ViewModel(), CastViewModelDelegate by castViewModelDelegate {

    /**
     * This stays null until fetchStream succeeds; currentPosition is the index of the playing item
     * in streams.
     */
    private var playlist: StreamsDTO? = null
    /**
     * updateStreamUrl reuses this as a template and returns without doing anything while it is
     * null.
     */
    private var streamRequest: StreamRequest? = null

    private val _stream = MutableLiveData<StreamItemDTO>()
    val stream: LiveData<StreamItemDTO> = _stream

    /**
     * The URL starts as an empty string and is reset to null while a new URL is being resolved.
     */
    private val _streamUrl = MutableLiveData<String?>("")
    val streamUrl: LiveData<String?> = _streamUrl

    /**
     * The later _state.value!! calls depend on this initial value being non-null.
     */
    private val _state = MutableLiveData(PlayerState())
    val state: LiveData<PlayerState> = _state


    fun fetchStream(streamRequest: StreamRequest) {
        viewModelScope.launch {
            this@PlayerViewModel.streamRequest = streamRequest
            // Any result other than Success is ignored, which leaves the playlist, stream and
            // state unchanged.
            when (val list = streamsRepository.fetchStreams(streamRequest)) {
                is Result.Success -> {
                    playlist = list.data
                    playlist?.let { data ->
                        _stream.postValue(data.streams[data.currentPosition])
                        // For example, with 3 streams and currentPosition 2, nextStream is null so
                        // isLast is true, and previousStream is the item at index 1.
                        val nextStream = data.streams.getOrNull(data.currentPosition + 1)
                        val previousStream = data.streams.getOrNull(data.currentPosition - 1)
                        _state.postValue(
                            _state.value!!.copy(
                                seriesPosition = data.currentPosition,
                                isLast = nextStream == null,
                                previousStream = previousStream,
                                nextStream = nextStream,
                            )
                        )
                        updateStreamUrl(data.streams[data.currentPosition])
                    }
                }
                else -> {}
            }
        }
    }

    fun nextEpisode() {
        viewModelScope.launch {
            playlist?.let {
                // At the last item this returns early and nothing changes.
                val nextStream = it.streams.getOrNull(it.currentPosition + 1) ?: return@launch
                _stream.value = nextStream
                playlist = it.copy(currentPosition = it.currentPosition + 1)
                // Here `it` is still the playlist from before the shift, so +2 and the old
                // position give the new item's neighbours. From position 0, the new position is 1,
                // next is index 2 and previous is index 0.
                val nextNextStream = it.streams.getOrNull(it.currentPosition + 2)
                val previousStream = it.streams.getOrNull(it.currentPosition)
                _state.postValue(
                    _state.value!!.copy(
                        seriesPosition = it.currentPosition + 1,
                        isLast = nextNextStream == null,
                        previousStream = previousStream,
                        nextStream = nextNextStream
                    )
                )
                updateStreamUrl(nextStream)
            }
        }
    }

    fun prevEpisode() {
        viewModelScope.launch {
            playlist?.let {
                // At the first item this returns early, and neither the stream nor the playlist is
                // updated.
                _stream.value = it.streams.getOrNull(it.currentPosition - 1) ?: return@launch
                playlist = it.copy(currentPosition = it.currentPosition - 1)
                // With old position p, the new position is p-1, so next is index p and previous is
                // index p-2; at old position 1, previous is null.
                val nextStream = it.streams.getOrNull(it.currentPosition)
                val previousStream = it.streams.getOrNull(it.currentPosition - 2)
                _state.postValue(
                    _state.value!!.copy(
                        seriesPosition = it.currentPosition - 1,
                        isLast = nextStream == null,
                        previousStream = previousStream,
                        nextStream = nextStream
                    )
                )
                updateStreamUrl(_stream.value!!)
            }
        }
    }

    fun saveWatchedHistory(mediaContent: MediaContent) {
        viewModelScope.launch {
            historyRepository.updateHistoryItem(mediaContent.toHistoryItemDTO())
        }
    }

    /**
     * This is false when the state is null or the current item is the last one.
     */
    fun isNeedShowAutoPlay(): Boolean = _state.value?.isLast == false

    private suspend fun updateStreamUrl(item: StreamItemDTO) {
        val request = streamRequest ?: return
        // On error, the URL stays null and the failure is only logged.
        _streamUrl.postValue(null)
        when (val streamUrl = streamsRepository.getStreamUrl(
            request.copy(
                seasonId = item.seasonId,
                episodeId = item.episodeId
            )
        )) {
            is Result.Error -> Timber.e(streamUrl.error)
            is Result.Success -> _streamUrl.postValue(streamUrl.data)
        }
    }
}
