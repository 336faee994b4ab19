/*
 * Binds the detail screen's title and genre line by copying title and geners straight into their
 * text views, with no formatting.
 */
package app.pellavia.mobile.epoxy

import app.pellavia.mobile.databinding.ItemDetailTitleBinding
import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class DetailTitleEpoxyModel : ViewBindingEpoxyModelWithHolder<ItemDetailTitleBinding>() {

    @EpoxyAttribute
    var title = ""

    /**
     * Holds already formatted genre text, which bind shows exactly as given.
     */
    @EpoxyAttribute
    var geners = ""

    override fun bind(viewBinding: ItemDetailTitleBinding) {
        viewBinding.detailsTitle.text = title
        viewBinding.detailsGenres.text = geners
    }

    override fun getDefaultLayout(): Int = R.layout.item_detail_title
}
