/*
 * Home screen state made of loading and error flags, an optional error cause, and immutable lists
 * of watch list, content and featured items.
 */
package app.home

import domain.home.HomeContent
import errors.ErrorCause
import history.HistoryItem
import kotlinx.collections.immutable.ImmutableList

data class Model(
    val isLoading: Boolean,
    val isError: Boolean,
    val errorCause: ErrorCause?,
    val watchList: ImmutableList<HistoryItem>,
    val homeContent: ImmutableList<HomeContent>,
    val featured: ImmutableList<ImmutableFeaturedContentItem>
)
