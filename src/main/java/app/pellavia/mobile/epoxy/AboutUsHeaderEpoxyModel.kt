/*
 * Epoxy row that only inflates item_about_us_header; bind sets nothing, so the row shows the
 * layout's static content.
 */
package app.pellavia.mobile.epoxy

import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.ItemAboutUsHeaderBinding
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class AboutUsHeaderEpoxyModel : ViewBindingEpoxyModelWithHolder<ItemAboutUsHeaderBinding>() {
    override fun getDefaultLayout() = R.layout.item_about_us_header

    override fun bind(binding: ItemAboutUsHeaderBinding) = Unit
}
