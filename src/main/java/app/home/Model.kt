package app.home

import app.error.ErrorCause
import kotlinx.collections.immutable.ImmutableList

/**
 * Home screen state; errorCause is nullable and all lists are ImmutableList.
 */
data class Model(
    val isLoading: Boolean,
    val isError: Boolean,
    val errorCause: ErrorCause?,
    val watchList: ImmutableList<ImmutableVideoListItem>,
    val homeContent: ImmutableList<ImmutableVideoListItem>,
    val featured: ImmutableList<ImmutableFeaturedContentItem>
)
