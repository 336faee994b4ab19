/*
 * Shows a text-button row: bind sets the label from an optional string resource, attaches or
 * clears the click listener, and applies a ripple to the button view. On grids with an even span
 * count the row takes the full width.
 */
package app.pellavia.mobile.epoxy

import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import app.pellavia.mobile.databinding.ItemLineButtonBinding
import android.view.View
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyAttribute
import views.applyRipple

abstract class LineButtonEpoxyModel : ViewBindingEpoxyModelWithHolder<ItemLineButtonBinding>() {

    @EpoxyAttribute
    lateinit var clickListener: View.OnClickListener

    @EpoxyAttribute
    @StringRes
    var buttonText: Int? = null

    public override fun getDefaultLayout(): Int = R.layout.item_line_button

    override fun bind(binding: ItemLineButtonBinding): Unit = with(binding) {
        // A null buttonText skips the text update, so the view keeps whatever text it already has.
        buttonText?.let { buttonName.text = buttonName.context.getString(it) }

        // clickListener is optional. Checking the unset case avoids an
        // UninitializedPropertyAccessException.
        if (::clickListener.isInitialized) {
            buttonName.setOnClickListener(clickListener)
        } else {
            buttonName.setOnClickListener(null)
        }

        buttonName.applyRipple()
    }

    /**
     * Takes the whole row when the span count is even, for example 4 of 4; for an odd count the
     * inherited span size applies.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return if (totalSpanCount % 2 != 0) {
            super.getSpanSize(totalSpanCount, position, itemCount)
        } else {
            totalSpanCount
        }
    }
}
