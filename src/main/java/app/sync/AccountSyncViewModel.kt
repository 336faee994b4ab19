/*
 * Runs background syncing for as long as the view model lives, and holds sync-status and deeplink
 * state for the screen. On creation, init starts four coroutines in viewModelScope: a favorites
 * sync on each logged-in account emission, a 5-second favorites ticker, a 60-second history
 * ticker, and a delayed concurrent fetch of sticker URLs. Other classes in this module write the
 * internal mutable flows, and the UI reads their read-only views.
 */
package app.sync

import androidx.lifecycle.ViewModel
import app.pellavia.mobile.cast.CastViewModelDelegate
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import auth.AccountStateObserver
import timber.log.Timber
import ui.UiHelpers
import app.sync2.FavoriteSyncer
import app.sync2.SyncFavoritesUseCase
import app.sync2.SyncHistoryUseCase

/**
 * Exposes AccountStateObserver members by delegating to signInViewModelDelegate. Every collector
 * started in init lives until viewModelScope is cancelled.
 */
class AccountSyncViewModel(
    signInViewModelDelegate: AccountStateObserver,
    private val syncFavoriteOperationsUseCase: FavoriteSyncer,
    private val syncHistoryOperationsUseCase: SyncHistoryUseCase,
    private val syncLocalAccountUseCase: SyncFavoritesUseCase,
    private val lottieFetcher: OkHttpClient,
    castDelegate: CastViewModelDelegate,
) : ViewModel(),
    AccountStateObserver by signInViewModelDelegate {

    /**
     * Internal so module classes such as EmitFlagJob can emit into it; starts false.
     */
    internal val isSyncing = MutableStateFlow(false)
    val isSyncingFlow = isSyncing.asStateFlow()
    /**
     * A pair of flags, both false at first, read through syncStateFlow or getPendingState.
     */
    internal val syncState = MutableStateFlow(false to false)
    val syncStateFlow = syncState.asStateFlow()
    /**
     * DeeplinkHandler writes an empty string back here after it handles a deeplink.
     */
    private val deeplinkState = MutableStateFlow("")
    val deeplinkFlow = deeplinkState.asStateFlow()

    init {
        signInViewModelDelegate.account.onEach {
            Timber.d("Account onEach: $it")
            // Emissions for users who are not logged in do nothing, and each logged-in emission
            // starts a new sync.
            if (it.userIsLogin) {
                syncLocalAccountUseCase.syncFavorites()
            }
        }.launchIn(viewModelScope)
        // With no initial delay the first sync runs at once; emit waits for the sync, so a
        // 2-second sync makes ticks 7 seconds apart.
        tickerFlow(5.toDuration(DurationUnit.SECONDS)).onEach {
            syncFavoriteOperationsUseCase.syncFavorites()
        }.launchIn(viewModelScope)
        tickerFlow(60.toDuration(DurationUnit.SECONDS)).onEach {
            syncHistoryOperationsUseCase.syncHistory()
        }.launchIn(viewModelScope)
        viewModelScope.launch {
            runCatching {
                delay(15000L)
                // One async per URL lets the downloads run concurrently, and awaitAll waits for
                // every one of them.
                UiHelpers.getStickerUrls().map {
                    async {
                        loadUrlBytes(it)
                    }
                }.awaitAll()
            }
        }
    }

    fun setDeeplink(deeplink: String) {
        if (deeplinkState.value == deeplink) return
        deeplinkState.update { deeplink }
    }

    /**
     * Returns the same read-only flow as deeplinkFlow.
     */
    fun getDeeplink() = deeplinkFlow

    fun getPendingState() = syncStateFlow

    // Reads the whole response body on the IO dispatcher; failures are only logged.
    private suspend fun loadUrlBytes(url: String) {
        withContext<Unit>(Dispatchers.IO) {
            // Declared outside try so the finally block can close it even when reading the body
            // throws.
            var response: Response? = null
            try {
                response = lottieFetcher.newCall(Request.Builder().url(url).build()).execute()
                if (response.isSuccessful) {
                    // A null body makes the !! operator throw, and the catch below logs that too.
                    response.body!!.byteStream().readBytes()
                }
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                try {
                    // An IOException from close is ignored so that it cannot escape the IO block.
                    response?.close()
                } catch (e: IOException) {
                }
            }
        }
    }

    // Emits Unit after initialDelay and then once every period.
    private fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<Unit> = flow {
        delay(initialDelay)
        // The loop has no exit; it ends only when the collecting coroutine is cancelled during
        // delay or emit.
        while (true) {
            emit(Unit)
            delay(period)
        }
    }
}
