package app.pellavia.mobile.epoxy

import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import databinding.SelectHeaderBinding

abstract class HeaderWithLineEpoxyModel : ViewBindingEpoxyModelWithHolder<SelectHeaderBinding>() {

    @EpoxyAttribute
    lateinit var model: HeaderWithLineView

    public override fun getDefaultLayout(): Int = R.layout.item_select_header

    override fun SelectHeaderBinding.bind() {
        // model.name is a string resource id, resolved here through the view's context.
        headerText.text = headerText.context.getString(model.name)
    }
}
