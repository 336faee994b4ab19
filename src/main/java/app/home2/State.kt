/*
 * Immutable home screen snapshot with load and error flags and three lists.
 */
package app.home2

import errors.ErrorCause

data class State(
    val isLoading: Boolean,
    val isError: Boolean,
    val errorCause: ErrorCause?,
    val watchedContent: List<Any>,
    val contents: List<Any>,
    val featured: List<Any>,
)
