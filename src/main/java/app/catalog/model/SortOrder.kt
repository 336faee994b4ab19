package app.catalog.model

import app.options.ComposeHelpers

/**
 * The sort order for an API code; null gives NoneSort and an unknown code is kept as it is.
 */
fun String?.toSortOrder(): ComposeHelpers = when (this) {
    null -> NoneSort()
    "date" -> DateSort()
    "dateAndReleaseYear" -> FreshSort()
    "popularity" -> PopularitySort()
    "updates" -> UpdatesSort()
    "watching" -> WatchingSort()
    else -> UnknownSort(this)
}
