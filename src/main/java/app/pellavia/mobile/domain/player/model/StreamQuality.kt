/*
 * Closed set of stream quality levels, from SD up to FourK, each a singleton object.
 */
package app.pellavia.mobile.domain.player.model

sealed class StreamQuality {
    object SD : StreamQuality()
    object HD : StreamQuality()
    object FHD : StreamQuality()
    object UHD : StreamQuality()
    object TwoK : StreamQuality()
    object FourK : StreamQuality()
}
