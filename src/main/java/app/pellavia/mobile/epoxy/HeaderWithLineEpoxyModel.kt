/*
 * Shows a section header whose text comes from the string resource in model.name, resolved through
 * the title view's context on each bind. model is lateinit, so it must be set before bind.
 */
package app.pellavia.mobile.epoxy

import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import app.pellavia.mobile.databinding.ItemSelectHeaderBinding

abstract class HeaderWithLineEpoxyModel : ViewBindingEpoxyModelWithHolder<ItemSelectHeaderBinding>() {

    @EpoxyAttribute
    lateinit var model: HeaderWithLineView

    public override fun getDefaultLayout(): Int = R.layout.item_select_header

    override fun bind(binding: ItemSelectHeaderBinding): Unit = with(binding) {
        selectHeaderTitle.text = selectHeaderTitle.context.getString(model.name)
    }
}
