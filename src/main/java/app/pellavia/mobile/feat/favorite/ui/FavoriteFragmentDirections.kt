/*
 * Builds the navigation action from the favorites screen to content detail, packing the item id
 * and poster into its arguments.
 */
package app.pellavia.mobile.feat.favorite.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import app.pellavia.mobile.R

class FavoriteFragmentDirections private constructor() {
  private data class ActionFavoriteFragmentToContentDetailFragment(
    val itemId: Long,
    val poster: String?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_favoriteFragment_to_contentDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("itemId", this.itemId)
        // A null poster is stored as a null string under its key rather than left out.
        result.putString("poster", this.poster)
        return result
      }
  }

  public companion object {
    /**
     * Returns the private action type behind the NavDirections interface.
     */
    public fun actionFavoriteFragmentToContentDetailFragment(itemId: Long, poster: String?):
        NavDirections = ActionFavoriteFragmentToContentDetailFragment(itemId, poster)
  }
}
