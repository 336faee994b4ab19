/*
 * Message whose ratingBy the reducer writes into the filter request.
 */
package app.search6

import app.options.ComposeHelpers

class RatingByChanged(val ratingBy: ComposeHelpers) : FilterIntent()
