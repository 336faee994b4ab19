/*
 * Starts a details screen for one LoadContentIntent. It first dispatches ContentOpenEffect so the
 * known poster and title show while loading. It then launches separate coroutines for login state,
 * favorite state, the content detail and, when the history flag is set, the history item. Each
 * coroutine reports only by dispatching a DetailsMessage, so results can arrive in any order. The
 * BooleanRef flags are read on every invoke, so values set elsewhere affect later intents.
 */
package app.playlist

import app.history.sync2.HistorySyncManager
import app.title.DetailParams
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OnIntentHandler(
    private val store: DetailsDependencies,
    flagOne: Ref.BooleanRef,
    flagTwo: Ref.BooleanRef,
    flagThree: Ref.BooleanRef,
) : (CoroutineExecutorScope<DetailsViewState, DetailsMessage, Nothing>, LoadContentIntent) -> Unit {
    private val getContentDetailUseCase = store.getContentDetailUseCase
    private val loadDetailPlaylistsFlag = flagOne
    private val loadDetailSimilarFlag = flagTwo
    private val loadHistoryFlag = flagThree

    override fun invoke(onIntent: CoroutineExecutorScope<DetailsViewState, DetailsMessage, Nothing>, intent: LoadContentIntent) {
        onIntent.dispatch(ContentOpenEffect(intent.contentId, intent.poster, intent.title))

        // Login state
        onIntent.launch {
            // Only the first login value is taken; later changes are not followed.
            val isLogin = store.accountRepository.isLoggedIn().first()
            onIntent.dispatch(LoginStateChanged(isLogin))
        }

        // Favorite state
        onIntent.launch {
            // Keeps watching, so every change dispatches again; a null or deleted entry counts as
            // not favorite.
            store.favoriteRepository.observeFavorite(intent.contentId).collectLatest {
                onIntent.dispatch(FavoriteUpdated(it != null && !it.isDeleted))
            }
        }

        // Content detail
        val loadPlaylists = loadDetailPlaylistsFlag.element
        val loadSimilar = loadDetailSimilarFlag.element
        onIntent.launch {
            getContentDetailUseCase.observeDetail(
                DetailParams(
                    itemId = intent.contentId,
                    loadSimilarContents = loadSimilar,
                    loadPlaylists = loadPlaylists,
                )
            ).collectLatest {
                onIntent.dispatch(ContentDetailLoaded(it))
            }
        }

        // History item
        if (loadHistoryFlag.element) {
            onIntent.launch {
                // Requires historyRepository to be a HistorySyncManager; otherwise the cast throws
                // inside this coroutine.
                val item = (store.historyRepository as HistorySyncManager).getHistoryItem(intent.contentId)
                onIntent.dispatch(HistoryLoaded(item))
            }
        }
    }
}
