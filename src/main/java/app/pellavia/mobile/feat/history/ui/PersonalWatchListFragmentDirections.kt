/*
 * Builds navigation actions from the personal watch list to content detail, carrying an item id
 * and an optional poster, or to the player, carrying a MediaContent.
 */
package app.pellavia.mobile.feat.history.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.pellavia.mobile.R
import app.pellavia.mobile.feat.player.model.MediaContent
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way in, and they return plain
 * NavDirections.
 */
class PersonalWatchListFragmentDirections private constructor() {
  private data class ActionPersonalWatchListFragmentToContentDetailFragment(
    val itemId: Long,
    val poster: String?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_personalWatchListFragment_to_contentDetailFragment

    public override val arguments: Bundle
      get() {
        // Each read of arguments makes a fresh Bundle, so callers never share one; a null poster
        // is kept as a null string.
        val result = Bundle()
        result.putLong("itemId", this.itemId)
        result.putString("poster", this.poster)
        return result
      }
  }

  private data class ActionPersonalWatchListFragmentToOnePlayerFragment(
    val media: MediaContent,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_personalWatchListFragment_to_onePlayerFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared MediaContent class, not on the instance. It prefers
        // Parcelable over Serializable. A type with neither throws UnsupportedOperationException
        // only when the arguments are read, since building the action does no check.
        if (Parcelable::class.java.isAssignableFrom(MediaContent::class.java)) {
          result.putParcelable("media", this.media as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MediaContent::class.java)) {
          result.putSerializable("media", this.media as Serializable)
        } else {
          throw UnsupportedOperationException(MediaContent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionPersonalWatchListFragmentToContentDetailFragment(itemId: Long, poster: String?):
        NavDirections = ActionPersonalWatchListFragmentToContentDetailFragment(itemId, poster)

    public fun actionPersonalWatchListFragmentToOnePlayerFragment(media: MediaContent):
        NavDirections = ActionPersonalWatchListFragmentToOnePlayerFragment(media)
  }
}
