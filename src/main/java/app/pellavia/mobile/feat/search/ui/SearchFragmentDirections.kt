/*
 * Builds navigation from search to content detail: the companion factory returns a NavDirections
 * whose action id and argument bundle carry the item id and optional poster.
 */
package app.pellavia.mobile.feat.search.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import app.pellavia.mobile.R

class SearchFragmentDirections private constructor() {
  public data class ActionSearchFragmentToContentDetailFragment(
    public val itemId: Long,
    public val poster: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_searchFragment_to_contentDetailFragment

    public override val arguments: Bundle
      get() {
        // The Bundle is rebuilt on every read of arguments, so each navigation gets a fresh copy.
        val result = Bundle()
        result.putLong("itemId", this.itemId)
        result.putString("poster", this.poster)
        return result
      }
  }

  public companion object {
    public fun actionSearchFragmentToContentDetailFragment(itemId: Long, poster: String?):
        NavDirections = ActionSearchFragmentToContentDetailFragment(itemId, poster)
  }
}
