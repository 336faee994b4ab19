/*
 * Pairs a PlaylistState with integer config flags as a value key, so that two entries are equal
 * exactly when both fields are equal, and equal entries hash alike.
 */
package cache

import vector.PlaylistState

class ImageVectorEntry(
        val imageVector: PlaylistState,
        val configFlags : Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageVectorEntry) return false

        if (imageVector != other.imageVector) return false
        if (configFlags != other.configFlags) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageVector.hashCode()
        // For an imageVector hash of 5 and flags of 2, the result is 31 * 5 + 2 = 157.
        result = 31 * result + configFlags
        return result
    }

    override fun toString(): String =
            "ImageVectorEntry(imageVector=" +
                    "$imageVector, configFlags=" +
                    "$configFlags)"

}
