package watchlist

/**
 * Both lists start empty, since the store is built with WatchlistState().
 */
data class WatchlistState(val favoriteList: List<Any?> = emptyList(), val historyList: List<Any?> = emptyList()) {

    // Text form uses the short "State" label
    override fun toString(): String {
        return "State(favoriteList=$favoriteList, historyList=$historyList)"
    }
}
