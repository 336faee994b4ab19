/*
 * Folds details messages into DetailsViewState: ContentOpenEffect turns loading on,
 * ContentDetailLoaded turns it off and fills fields from the detail, and each other message
 * replaces one field.
 */
package app.playlist

import com.arkivanov.mvikotlin.core.store.Reducer

object PlaylistReducer : Reducer<DetailsViewState, DetailsMessage> {
    /**
     * A null detail sets hasError and clears poster, title and playlist. The title falls back to
     * originalTitle. The detail's isFavorite counts only when logged in, so a logged-out user
     * keeps the value from FavoriteUpdated.
     */
    override fun DetailsViewState.reduce(msg: DetailsMessage): DetailsViewState = when (msg) {
        is ContentDetailLoaded -> copy(
            isLoading = false,
            hasError = msg.detail == null,
            poster = msg.detail?.posters?.big,
            title = msg.detail?.title?.title ?: msg.detail?.title?.originalTitle,
            contentDetail = msg.detail,
            isFavorite = if (isLogin && msg.detail != null) msg.detail.isFavorite else isFavorite,
            playlist = msg.detail?.playlist,
        )
        is ContentOpenEffect -> copy(
            isLoading = true,
            contentId = msg.contentId,
            poster = msg.poster,
            title = msg.title,
        )
        is PlaylistReceived -> copy(playlist = msg.playlist)
        is HistoryLoaded -> copy(historyItem = msg.item)
        is FavoriteUpdated -> copy(isFavorite = msg.isFavorite)
        is LoginStateChanged -> copy(isLogin = msg.isLoggedIn)
    }
}
