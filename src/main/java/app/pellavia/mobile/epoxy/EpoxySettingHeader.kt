/*
 * Epoxy header row for a settings grid that shows an optional string resource and stretches to the
 * full row when the grid has an even span count.
 */
package app.pellavia.mobile.epoxy

import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.ItemSettingHeaderBinding
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class EpoxySettingHeader : ViewBindingEpoxyModelWithHolder<ItemSettingHeaderBinding>() {

    @EpoxyAttribute
    var headerName: Int? = null

    override fun getDefaultLayout(): Int = R.layout.item_setting_header

    override fun bind(binding: ItemSettingHeaderBinding) {
        // A null headerName leaves the text view as it was, so a recycled view keeps its previous
        // title.
        headerName?.let { id ->
            binding.headerTitle.run {
                text = context.getString(id)
            }
        }
    }

    /**
     * Example: with 4 spans this returns 4, a full row; with 3 spans it defers to the superclass
     * size.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        if (totalSpanCount % 2 != 0) {
            return super.getSpanSize(totalSpanCount, position, itemCount)
        }

        return totalSpanCount
    }
}
