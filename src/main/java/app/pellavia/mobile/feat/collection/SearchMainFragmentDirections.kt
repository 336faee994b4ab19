/*
 * Builds the navigation actions that leave the search main screen. One goes to the search screen
 * with no arguments. The other goes to the content list and packs a LoadMoreItem into the argument
 * Bundle. Callers get both through the companion factories as plain NavDirections.
 */
package app.pellavia.mobile.feat.collection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.pellavia.mobile.R
import app.pellavia.mobile.shared.model.navigation.LoadMoreItem
import java.io.Serializable

class SearchMainFragmentDirections {
  data class ActionSearchMainFragmentToContentListFragment(
    public val loadMoreRequest: LoadMoreItem
  ) : NavDirections {
    public override val actionId: Int = R.id.action_searchMainFragment_to_contentListFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on each read of arguments. LoadMoreItem goes in under key
        // "loadMoreRequest" as a Parcelable if its class implements that interface, otherwise as a
        // Serializable. Any other type throws here, when arguments is read, not when the action is
        // created.
        if (Parcelable::class.java.isAssignableFrom(LoadMoreItem::class.java)) {
          result.putParcelable("loadMoreRequest", this.loadMoreRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoadMoreItem::class.java)) {
          result.putSerializable("loadMoreRequest", this.loadMoreRequest as Serializable)
        } else {
          throw UnsupportedOperationException("${LoadMoreItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionSearchMainFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchMainFragment_to_searchFragment)

    public fun actionSearchMainFragmentToContentListFragment(loadMoreRequest: LoadMoreItem):
        NavDirections = ActionSearchMainFragmentToContentListFragment(loadMoreRequest)
  }
}
