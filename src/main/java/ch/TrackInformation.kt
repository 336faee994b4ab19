package ch

import com.google.android.exoplayer2.Tracks

/**
 * A simple tuple that holds information about a track.
 */
data class TrackInformation(
    val tracks: Tracks,
    val trackGroupIndex: Int,
    val trackIndex: Int,
    val trackName: String,
) {
    /**
     * Resolved once at construction; an out-of-range trackGroupIndex throws here.
     */
    val trackGroup: Tracks.Group = tracks.groups[trackGroupIndex]
}
