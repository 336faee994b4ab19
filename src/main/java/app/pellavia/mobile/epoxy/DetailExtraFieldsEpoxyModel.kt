/*
 * Shows a single line of the form "name: content" with the label part coloured white.
 */
package app.pellavia.mobile.epoxy

import app.pellavia.mobile.databinding.ItemDetailExtraFieldsBinding
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class DetailExtraFieldsEpoxyModel : ViewBindingEpoxyModelWithHolder<ItemDetailExtraFieldsBinding>() {

    @EpoxyAttribute
    var name = ""

    @EpoxyAttribute
    var content = ""

    override fun bind(viewBinding: ItemDetailExtraFieldsBinding) {
        val text = SpannableString("$name: $content")
        // The span runs from 0 to name.length + 1 (end exclusive), covering the name and its colon
        // but not the space or the content. For name "Cast" and content "A" the text is "Cast: A",
        // and indices 0 through 4 ("Cast:") are white. With an empty name only the colon is
        // coloured.
        text.setSpan(ForegroundColorSpan(Color.WHITE), 0, name.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.root.text = text
    }

    override fun getDefaultLayout(): Int = R.layout.item_detail_extra_fields
}
