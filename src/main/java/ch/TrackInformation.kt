package ch

import s4.u1_2
import s4.v1_2

/**
 * A simple tuple that holds information about a track.
 */
data class TrackInformation(
    val tracks: v1_2,
    val trackGroupIndex: Int,
    val trackIndex: Int,
    val trackName: String,
) {
    /**
     * Resolved once at construction; an out-of-range trackGroupIndex throws here.
     */
    val trackGroup: u1_2 = tracks.h()[trackGroupIndex]
}
