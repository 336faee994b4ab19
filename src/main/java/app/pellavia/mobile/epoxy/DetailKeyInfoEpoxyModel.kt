/*
 * Binds one key-info row on the detail screen. It writes name and content into the label and value
 * views and toggles the divider view.
 */
package app.pellavia.mobile.epoxy

import app.pellavia.mobile.databinding.ItemDetailShortInfoBinding
import androidx.core.view.isVisible
import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class DetailKeyInfoEpoxyModel : ViewBindingEpoxyModelWithHolder<ItemDetailShortInfoBinding>() {

    @EpoxyAttribute
    var name = ""

    @EpoxyAttribute
    var content = ""

    @EpoxyAttribute
    @JvmField
    var isShowDivider = true

    override fun bind(viewBinding: ItemDetailShortInfoBinding) {
        viewBinding.attributeName.text = name
        viewBinding.attributeValue.text = content
        viewBinding.div.isVisible = isShowDivider
    }

    override fun getDefaultLayout(): Int = R.layout.item_detail_short_info
}
