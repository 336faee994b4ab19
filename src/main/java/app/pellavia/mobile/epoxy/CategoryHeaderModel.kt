/*
 * Binds a category header row in an Epoxy list. The category title fills the name text, and the
 * see-all button is shown or hidden by isShowMoreButton and wired to the supplied click listener.
 */
package app.pellavia.mobile.epoxy

import app.pellavia.mobile.databinding.ItemCategoryHeaderBinding
import android.view.View
import androidx.core.view.isVisible
import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import app.pellavia.mobile.domain.category.CategoryItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class CategoryHeaderModel :
    ViewBindingEpoxyModelWithHolder<ItemCategoryHeaderBinding>() {

    @EpoxyAttribute
    lateinit var categoryItem: CategoryItem

    @EpoxyAttribute
    lateinit var clickListener: View.OnClickListener

    @EpoxyAttribute
    @JvmField
    var isShowMoreButton = true

    override fun bind(viewBinding: ItemCategoryHeaderBinding) {
        viewBinding.categoryName.text = categoryItem.title
        with(viewBinding.seeAllButton) {
            isVisible = isShowMoreButton
            // clickListener is read without an initialization check, so every model must set it
            // before binding or the lateinit access throws.
            setOnClickListener(clickListener)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_category_header

    override fun shouldSaveViewState(): Boolean = true
}
