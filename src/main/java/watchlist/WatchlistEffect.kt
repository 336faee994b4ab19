package watchlist

/**
 * What the personal watchlist store's executor hands to its reducer: a new favorites or history
 * list.
 */
abstract class WatchlistEffect
