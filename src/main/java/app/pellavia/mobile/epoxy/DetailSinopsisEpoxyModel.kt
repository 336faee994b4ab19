/*
 * Binds the synopsis text to an expandable view. It passes a state array and this item's position
 * so the expanded or collapsed state survives rebinding.
 */
package app.pellavia.mobile.epoxy

import app.pellavia.mobile.databinding.ItemDetailSinopsisBinding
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
     * hash = false leaves the array out of Epoxy's model equality, so changes inside it do not
     * make the model count as changed.
     */
    @EpoxyAttribute(hash = false)
    var expandArray = SparseBooleanArray()

    /**
     * Position used as the key into expandArray for this item's state.
     */
    @EpoxyAttribute
    var expandPosition: Int = 0

    override fun bind(viewBinding: ItemDetailSinopsisBinding) {
        val collapsedStates = expandArray
        // Restores the collapsed state for this position, then shows the text at wrap-content height.
        viewBinding.description.setText(sinopsis, collapsedStates, expandPosition)
    }

    override fun getDefaultLayout(): Int = R.layout.item_detail_sinopsis

    override fun shouldSaveViewState(): Boolean = true
}
