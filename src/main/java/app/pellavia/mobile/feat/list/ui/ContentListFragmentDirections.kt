/*
 * Builds the navigation action from the content list to the detail screen, carrying an item id and
 * an optional poster.
 */
package app.pellavia.mobile.feat.list.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import app.pellavia.mobile.R

public class ContentListFragmentDirections private constructor() {
  private data class ActionContentListFragmentToContentDetailFragment(
    public val itemId: Long,
    public val poster: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_contentListFragment_to_contentDetailFragment

    /**
     * A new Bundle is built on every read, and a null poster is still stored under its key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("itemId", this.itemId)
        result.putString("poster", this.poster)
        return result
      }
  }

  public companion object {
    public fun actionContentListFragmentToContentDetailFragment(itemId: Long,
        poster: String?): NavDirections = ActionContentListFragmentToContentDetailFragment(itemId,
        poster)
  }
}
