/*
 * Reads the player fragment's required media argument from a Bundle under the key "media", and
 * throws instead of returning when the argument cannot be read.
 */
package player.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.pellavia.mobile.feat.player.model.MediaContent
import java.io.Serializable

public data class OnePlayerFragmentArgs(
    public val media: MediaContent,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): OnePlayerFragmentArgs {
            // Set before reading so the Bundle can unparcel MediaContent with a class loader that
            // knows that class.
            bundle.classLoader = OnePlayerFragmentArgs::class.java.classLoader
            val __media : MediaContent?
            if (bundle.containsKey("media")) {
                // A Bundle carries the value only as Parcelable or Serializable, so any other
                // MediaContent type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(MediaContent::class.java) ||
                        Serializable::class.java.isAssignableFrom(MediaContent::class.java)) {
                    __media = bundle.get("media") as MediaContent?
                } else {
                    throw UnsupportedOperationException(MediaContent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null and a missing key both throw
                // IllegalArgumentException.
                if (__media == null) {
                    throw IllegalArgumentException("Argument \"media\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"media\" is missing and does not have an android:defaultValue")
            }
            return OnePlayerFragmentArgs(__media)
        }
    }
}
