package app.playlist

/**
 * What the detail page asks of its store.
 */
sealed class DetailsIntent

/**
 * Loads the detail again, after an error.
 */
object WatchIntent : DetailsIntent()

/**
 * Adds the content to the favorites, or removes it when it is one.
 */
object FavoriteIntent : DetailsIntent()

/**
 * Reads the content's watch history again, when the detail comes back into view.
 */
object RefreshHistoryIntent : DetailsIntent()
