package app.playlist

import app.account.AccountRepository
import ea.FavoriteRepositoryImpl
import app.history.sync2.HistorySyncManager
import app.title.DetailParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OnIntentHandler(
    private val store: DetailsDependencies,
    flagOne: Ref.BooleanRef,
    flagTwo: Ref.BooleanRef,
    flagThree: Ref.BooleanRef,
) : (ak.e_2, LoadContentIntent) -> Unit {
    private val getContentDetailUseCase = store.getContentDetailUseCase
    private val loadDetailPlaylistsFlag = flagOne
    private val loadDetailSimilarFlag = flagTwo
    private val loadHistoryFlag = flagThree

    override fun invoke(onIntent: ak.e_2, intent: LoadContentIntent) {
        // This is sent first so isLoading is set before any launched load reports back.
        onIntent.d(ContentOpenEffect(intent.contentId, intent.seasonId, intent.episodeId))

        // Login state
        onIntent.launch {
            // first() takes a single login value, so later changes are not tracked here.
            val isLogin = (store.getAccountRepository() as AccountRepository).observeLogin().first()
            onIntent.d(LoginStateChanged(isLogin))
        }

        // Favorite state
        onIntent.launch {
            (store.getFavoriteRepository() as FavoriteRepositoryImpl).observeFavorite(intent.contentId).collectLatest {
                // A deleted favorite record counts as not favorite.
                onIntent.d(FavoriteUpdated(!it.isDeleted))
            }
        }

        // Content detail
        val loadPlaylists = loadDetailPlaylistsFlag.element
        // The flags are read once when the intent arrives, not on each emission.
        val loadSimilar = loadDetailSimilarFlag.element
        onIntent.launch {
            getContentDetailUseCase.observeDetail(
                DetailParams(
                    contentId = intent.contentId,
                    loadSimilar = loadSimilar,
                    loadPlaylists = loadPlaylists,
                )
            ).collectLatest {
                // Each new detail emission replaces the state, and a null detail sets hasError in
                // the reducer.
                onIntent.d(ContentDetailLoaded(it))
            }
        }

        // History item
        if (loadHistoryFlag.element) {
            onIntent.launch {
                val item = (store.historyRepository as HistorySyncManager).getHistoryItem(intent.contentId)
                onIntent.d(HistoryLoaded(item))
            }
        }
    }
}
