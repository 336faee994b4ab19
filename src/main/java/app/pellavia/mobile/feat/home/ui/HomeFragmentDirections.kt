/*
 * Navigation directions from the home screen. Each nested class pairs a navigation action id with
 * the arguments it writes into a Bundle, and the companion's factory methods return them as
 * NavDirections for navigate calls. The content-list action carries a LoadMoreItem, and the detail
 * action carries an item id and an optional poster.
 */
package app.pellavia.mobile.feat.home.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import app.pellavia.mobile.R
import app.pellavia.mobile.shared.model.navigation.LoadMoreItem

import java.io.Serializable

class HomeFragmentDirections private constructor() {
  data class ActionHomeFragmentToContentListFragment(
    val loadMoreRequest: LoadMoreItem
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_contentListFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Picks the Bundle form from LoadMoreItem's type each time arguments is read: Parcelable
        // is checked first, then Serializable. If it is neither, reading arguments throws instead
        // of building the Bundle.
        if (Parcelable::class.java.isAssignableFrom(LoadMoreItem::class.java)) {
          result.putParcelable("loadMoreRequest", this.loadMoreRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoadMoreItem::class.java)) {
          result.putSerializable("loadMoreRequest", this.loadMoreRequest as Serializable)
        } else {
          throw UnsupportedOperationException(LoadMoreItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionHomeFragmentToContentDetailFragment(
    val itemId: Long,
    val poster: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_contentDetailFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("itemId", this.itemId)
        // A null poster is still written under the "poster" key, so both keys are always present.
        result.putString("poster", this.poster)
        return result
      }
  }

  companion object {
    public fun actionHomeFragmentToContentListFragment(loadMoreRequest: LoadMoreItem): NavDirections =
        ActionHomeFragmentToContentListFragment(loadMoreRequest)

    public
        fun actionHomeFragmentToContentDetailFragment(itemId: Long, poster: String?): NavDirections =
        ActionHomeFragmentToContentDetailFragment(itemId, poster)
  }
}
