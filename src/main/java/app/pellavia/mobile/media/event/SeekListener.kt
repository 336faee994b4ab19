/*
 * Reports when playback reaches the start or end of the video.
 */
package app.pellavia.mobile.media.event

interface SeekListener {
    fun onVideoStartReached()
    fun onVideoEndReached()
}
