/*
 * Runs one action on an AndroidViewHolder, chosen by index: save the view's hierarchy state,
 * release then reset, or update.
 */
package app.ui.helpers

import android.os.Parcelable
import android.util.SparseArray

class AndroidViewLambda(
    @JvmField val holder: AndroidViewHolder,
    @JvmField val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // Save the view hierarchy state of the held view
                val sparseArray = SparseArray<Parcelable>()
                val view1 = holder.view
                view1.saveHierarchyState(sparseArray)
                val v1 = sparseArray
                return v1
            }
            1 -> {
                holder.releaseBlock(holder.view)
                holder.reset()
                return Unit
            }
            else -> {
                holder.updateBlock(holder.view)
                return Unit
            }
        }
    }
}
