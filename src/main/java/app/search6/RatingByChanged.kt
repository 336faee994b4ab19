package app.search6

import app.ui.compose.ComposeHelpers

/**
 * Intent carrying a new ratingBy value for the filter.
 */
class RatingByChanged(val ratingBy: ComposeHelpers) : FilterIntent()
