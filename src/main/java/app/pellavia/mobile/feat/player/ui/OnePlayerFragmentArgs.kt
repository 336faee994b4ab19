/*
 * Turns a navigation Bundle into the player screen's arguments: the companion's fromBundle reads
 * the required "media" entry and wraps it in an OnePlayerFragmentArgs. It throws
 * IllegalArgumentException if the key is absent or holds null.
 */
package app.pellavia.mobile.feat.player.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import app.pellavia.mobile.feat.player.model.MediaContent

import java.io.Serializable

data class OnePlayerFragmentArgs(
    val media: MediaContent
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnePlayerFragmentArgs {
            // The app's class loader is set first so that a Parcelable or Serializable
            // MediaContent can be read back from the Bundle.
            bundle.classLoader = OnePlayerFragmentArgs::class.java.classLoader
            val media : MediaContent?
            if (bundle.containsKey("media")) {
                // The test is on the MediaContent class, not the stored value, so the same branch
                // is taken on every call.
                if (Parcelable::class.java.isAssignableFrom(MediaContent::class.java) ||
                        Serializable::class.java.isAssignableFrom(MediaContent::class.java)) {
                    media = bundle.get("media") as MediaContent?
                } else {
                    throw UnsupportedOperationException(MediaContent::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (media == null) {
                    throw IllegalArgumentException("Argument \"media\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"media\" is missing and does not have an android:defaultValue")
            }
            return OnePlayerFragmentArgs(media)
        }
    }
}
