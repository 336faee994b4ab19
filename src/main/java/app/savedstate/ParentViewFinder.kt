/*
 * Returns a view's parent only when it is itself a View, otherwise null.
 */
package app.savedstate

import android.view.View

object ParentViewFinder : (View) -> View? {
    fun findParentView(view: View): View? {
        val parent = view.parent
        return if (parent is View) parent else null
    }

    override fun invoke(view: View): View? = findParentView(view)
}
