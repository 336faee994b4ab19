/*
 * Builds the navigation action from the catalog screen to the content detail screen. The action
 * carries an item id and an optional poster string. The companion factory creates the action, and
 * each read of its arguments packs both values into a new Bundle. Equality and hash compare the
 * two values.
 */
package app.pellavia.mobile.feat.catalog.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import app.pellavia.mobile.R

public class CatalogFragmentDirections {
  public class ActionCatalogFragmentToContentDetailFragment(
    public val itemId: Long,
    public val poster: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_catalogFragment_to_contentDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("itemId", this.itemId)
        result.putString("poster", this.poster)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionCatalogFragmentToContentDetailFragment) return false

      if (itemId != other.itemId) return false
      if (poster != other.poster) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = itemId.hashCode()
      // A null poster adds 0, so an action with itemId 5 and no poster hashes to 31 * 5 = 155.
      result = 31 * result + (poster?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionCatalogFragmentToContentDetailFragment(itemId=$itemId, poster=$poster)"
  }

  public companion object {
    /**
     * The poster defaults to null, so callers with only an id can pass just that.
     */
    public fun actionCatalogFragmentToContentDetailFragment(itemId: Long,
        poster: String? = null): NavDirections = ActionCatalogFragmentToContentDetailFragment(itemId,
        poster)
  }
}
