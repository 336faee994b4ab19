/*
 * Defines the three navigation actions that leave the content detail screen: to the item select
 * screen with a SelectItemModel, to the player with a MediaContent, and back to the detail screen
 * itself with an item id and poster. Each action is a data class whose arguments getter builds a
 * fresh Bundle on every read. The companion factories hide the concrete classes behind
 * NavDirections.
 */
package app.pellavia.mobile.feat.detail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.pellavia.mobile.R
import app.pellavia.mobile.feat.detail.model.SelectItemModel
import app.pellavia.mobile.feat.player.model.MediaContent
import java.io.Serializable

class ContentDetailFragmentDirections {
  data class ActionContentDetailFragmentToVideoItemSelect(
    public val select: SelectItemModel
  ) : NavDirections {
    public override val actionId: Int = R.id.action_contentDetailFragment_to_videoItemSelect

    /**
     * Suppresses the warning on the casts below. Those casts run only after isAssignableFrom has
     * confirmed that SelectItemModel's class implements the interface, and Parcelable is tried
     * before Serializable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SelectItemModel::class.java)) {
          // Key "select" matches the key ContentItemSelectFragmentArgs.fromBundle reads.
          result.putParcelable("select", this.select as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectItemModel::class.java)) {
          result.putSerializable("select", this.select as Serializable)
        } else {
          throw UnsupportedOperationException("${SelectItemModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionContentDetailFragmentToOnePlayerFragment(
    public val media: MediaContent
  ) : NavDirections {
    public override val actionId: Int = R.id.action_contentDetailFragment_to_onePlayerFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Makes the same Parcelable-then-Serializable choice for MediaContent under key "media".
        // An unsupported type throws UnsupportedOperationException when arguments is read.
        if (Parcelable::class.java.isAssignableFrom(MediaContent::class.java)) {
          result.putParcelable("media", this.media as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MediaContent::class.java)) {
          result.putSerializable("media", this.media as Serializable)
        } else {
          throw UnsupportedOperationException("${MediaContent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionContentDetailFragmentSelf(
    public val itemId: Long,
    public val poster: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_contentDetailFragment_self

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Writes the keys ContentDetailFragmentArgs.fromBundle reads, so a null poster is stored
        // as null and read back as null. The value stored as "itemId" here becomes id there.
        result.putLong("itemId", this.itemId)
        result.putString("poster", this.poster)
        return result
      }
  }

  public companion object {
    public fun actionContentDetailFragmentToVideoItemSelect(select: SelectItemModel): NavDirections
        = ActionContentDetailFragmentToVideoItemSelect(select)

    public fun actionContentDetailFragmentToOnePlayerFragment(media: MediaContent): NavDirections =
        ActionContentDetailFragmentToOnePlayerFragment(media)

    public fun actionContentDetailFragmentSelf(itemId: Long, poster: String?): NavDirections =
        ActionContentDetailFragmentSelf(itemId, poster)
  }
}
