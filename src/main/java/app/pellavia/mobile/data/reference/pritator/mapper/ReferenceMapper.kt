/*
 * Converts a dubber response into a Pritator, making the numeric id a string and treating a null
 * subtitle flag as false.
 */
package app.pellavia.mobile.data.reference.pritator.mapper

import app.pellavia.mobile.data.reference.pritator.model.DubbersResponse
import app.pritator.model.Pritator

fun DubbersResponse.mapToPritator(isMostViewed: Boolean = false): Pritator =
    Pritator(id.toString(), name, watchCount, isMostViewed, allowSubtitles ?: false)
