/*
 * Action selecting a rating source; CHANGE_RATING forwards it unchanged as RatingByChanged.
 */
package app.search6

import app.options.ComposeHelpers

class RatingByIntent(val ratingBy: ComposeHelpers) : FilterAction()
