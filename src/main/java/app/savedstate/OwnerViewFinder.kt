/*
 * Reads the saved-state owner stored in a view's tag, checking only that one view.
 */
package app.savedstate

import android.view.View
import app.pellavia.mobile.R

object OwnerViewFinder : (View) -> SavedStateOwner? {
    private fun findSavedStateOwnerForView(view: View): SavedStateOwner? {
        val savedStateOwner = view.getTag(R.id.view_tree_saved_state_registry_owner)
        // Returns null when the tag is unset or holds another type.
        return savedStateOwner as? SavedStateOwner
    }

    override fun invoke(view: View): SavedStateOwner? = findSavedStateOwnerForView(view)
}
