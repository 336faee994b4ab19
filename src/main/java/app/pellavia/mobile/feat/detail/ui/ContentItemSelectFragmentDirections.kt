/*
 * Defines the two navigation actions that leave the item select screen: one back to the same
 * screen with a new SelectItemModel and one to the player with a MediaContent. Each puts its
 * single argument into a fresh Bundle on every read of arguments, trying Parcelable before
 * Serializable. The companion factories return both as NavDirections.
 */
package app.pellavia.mobile.feat.detail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.pellavia.mobile.R
import app.pellavia.mobile.feat.detail.model.SelectItemModel
import app.pellavia.mobile.feat.player.model.MediaContent
import java.io.Serializable

class ContentItemSelectFragmentDirections {
  data class ActionVideoItemSelectSelf(
    public val select: SelectItemModel
  ) : NavDirections {
    public override val actionId: Int = R.id.action_videoItemSelect_self

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SelectItemModel::class.java)) {
          // Key "select" is the key ContentItemSelectFragmentArgs.fromBundle reads, so a
          // destination that reads those args receives this item.
          result.putParcelable("select", this.select as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectItemModel::class.java)) {
          result.putSerializable("select", this.select as Serializable)
        } else {
          throw UnsupportedOperationException("${SelectItemModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionVideoItemSelectToOnePlayerFragment(
    public val media: MediaContent
  ) : NavDirections {
    public override val actionId: Int = R.id.action_videoItemSelect_to_onePlayerFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MediaContent::class.java)) {
          result.putParcelable("media", this.media as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MediaContent::class.java)) {
          result.putSerializable("media", this.media as Serializable)
        } else {
          // This branch is reached only if MediaContent implements neither interface. The throw
          // happens when arguments is read, not when the action is built.
          throw UnsupportedOperationException("${MediaContent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionVideoItemSelectSelf(select: SelectItemModel): NavDirections =
        ActionVideoItemSelectSelf(select)

    public fun actionVideoItemSelectToOnePlayerFragment(media: MediaContent): NavDirections =
        ActionVideoItemSelectToOnePlayerFragment(media)
  }
}
