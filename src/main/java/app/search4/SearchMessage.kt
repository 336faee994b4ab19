package app.search4

/**
 * What the search store's handlers send to its reducer.
 */
sealed interface SearchMessage
