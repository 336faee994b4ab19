package app.pellavia.mobile.epoxy

import databinding.ItemDetailSinopsisBinding
import android.util.SparseBooleanArray
import android.view.ViewGroup
import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class DetailSinopsisEpoxyModel : ViewBindingEpoxyModelWithHolder<ItemDetailSinopsisBinding>() {

    @EpoxyAttribute
    var sinopsis = ""

    /**
     * hash = false leaves the array out of the model's equals and hashCode, so changes to its
     * contents do not make Epoxy rebind this model.
     */
    @EpoxyAttribute(hash = false)
    var expandArray = SparseBooleanArray()

    @EpoxyAttribute
    var expandPosition: Int = 0

    override fun bind(viewBinding: ItemDetailSinopsisBinding) {
        val collapsedStates = SparseBooleanArray()
        with(viewBinding.expandableText) {
            // Restore the collapsed state for this position, then show the text at wrap-content height
            z = collapsedStates
            A = expandPosition
            // get returns true when the position has no entry, so a position without stored state
            // starts collapsed.
            val collapsed = collapsedStates.get(expandPosition, true)
            clearAnimation()
            p = collapsed
            e.setImageDrawable(if (collapsed) u else v)
            setText(sinopsis)
            // Resetting to WRAP_CONTENT clears any fixed height left on a recycled view, and
            // requestLayout applies it.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requestLayout()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_detail_sinopsis

    override fun shouldSaveViewState(): Boolean = true
}
