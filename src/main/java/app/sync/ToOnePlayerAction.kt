/*
 * Holds navigation directions from the main fragment to the one-player screen, carrying a
 * MediaContent under the "media" key. The arguments Bundle is rebuilt by toBundle on every read.
 * Equality, hashing and the string form depend only on the media.
 */
package app.sync

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.pellavia.mobile.R
import app.pellavia.mobile.feat.player.model.MediaContent
import java.io.Serializable

class ToOnePlayerAction(
    val media: MediaContent
) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_onePlayerFragment

    override val arguments: Bundle
        get() = toBundle()

    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the instance, so every instance takes the same
        // branch, and Parcelable is preferred when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(MediaContent::class.java)) {
            result.putParcelable("media", this.media as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(MediaContent::class.java)) {
                // This branch is reached only when MediaContent implements neither interface, and
                // in that case every call throws.
                throw UnsupportedOperationException(
                    MediaContent::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            result.putSerializable("media", this.media as Serializable)
        }

        return result
    }

    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) {
            return true
        } else if (other !is ToOnePlayerAction) {
            return false
        } else {
            if (this.media != other.media) {
                return false
            }

            return true
        }
    }

    /**
     * Uses only media, matching equals, so equal actions hash alike.
     */
    override fun hashCode(): Int {
        return this.media.hashCode()
    }

    override fun toString(): kotlin.String {
        return "ActionMainFragmentToOnePlayerFragment(media=" + this.media + ")"
    }
}
