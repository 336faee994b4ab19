/*
 * Action with a float rating range; APPLY_RATING_RANGE truncates both ends to whole numbers.
 */
package app.search6

import kotlin.ranges.ClosedFloatingPointRange

class RatingRangeIntent(val ratingRange: ClosedFloatingPointRange<Float>) : FilterAction()
