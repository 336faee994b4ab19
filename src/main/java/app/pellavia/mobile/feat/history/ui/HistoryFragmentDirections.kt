/*
 * Builds navigation actions from the history screen to the player, carrying a MediaContent, or to
 * content detail, carrying an item id and an optional poster.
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
class HistoryFragmentDirections private constructor() {
  private data class ActionHistoryFragmentToOnePlayerFragment(
    val media: MediaContent,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_historyFragment_to_onePlayerFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared MediaContent class, not on the instance. It tries
        // Parcelable first and then Serializable. A type with neither throws
        // UnsupportedOperationException each time the arguments are read, not when the action is
        // built.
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

  private data class ActionHistoryFragmentToContentDetailFragment(
    val itemId: Long,
    val poster: String?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_historyFragment_to_contentDetailFragment

    public override val arguments: Bundle
      get() {
        // Builds a new Bundle on each read; a null poster is stored as null under its key.
        val result = Bundle()
        result.putLong("itemId", this.itemId)
        result.putString("poster", this.poster)
        return result
      }
  }

  public companion object {
    public fun actionHistoryFragmentToOnePlayerFragment(media: MediaContent): NavDirections =
        ActionHistoryFragmentToOnePlayerFragment(media)

    public fun actionHistoryFragmentToContentDetailFragment(itemId: Long, poster: String?):
        NavDirections = ActionHistoryFragmentToContentDetailFragment(itemId, poster)
  }
}
