/*
 * Shows a header row whose title is an optional string resource, spanning the full grid width when
 * the span count is even.
 */
package app.pellavia.mobile.epoxy

import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyAttribute
import app.pellavia.mobile.databinding.ItemLineHeaderBinding

abstract class LineHeaderEpoxyModel : ViewBindingEpoxyModelWithHolder<ItemLineHeaderBinding>() {

    @EpoxyAttribute
    @StringRes
    var headerName: Int? = null

    public override fun getDefaultLayout(): Int = R.layout.item_line_header

    override fun bind(binding: ItemLineHeaderBinding): Unit = with(binding) {
        // Resolves the resource through the view's context; when headerName is null nothing is
        // written to headerTitle.
        headerName?.let {
            headerTitle.text = headerTitle.context.getString(it)
        }
    }

    /**
     * Same span rule as the other line rows: an even count such as 2 returns 2, and an odd count
     * defers to the default.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return if (totalSpanCount % 2 != 0) {
            super.getSpanSize(totalSpanCount, position, itemCount)
        } else {
            totalSpanCount
        }
    }
}
