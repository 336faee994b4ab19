/*
 * Binds the header row of a selection screen, picking its title string from the selectType
 * attribute.
 */
package app.pellavia.mobile.epoxy

import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import app.pellavia.mobile.databinding.ItemSelectHeaderBinding
import selection.SelectType

abstract class SelectScreenHeader : ViewBindingEpoxyModelWithHolder<ItemSelectHeaderBinding>() {
    @EpoxyAttribute
    lateinit var selectType: SelectType

    override fun bind(binding: ItemSelectHeaderBinding) {
        // The string is resolved through the title view's own context.
        binding.selectHeaderTitle.text = with(binding.selectHeaderTitle.context) {
            getString(
                when (selectType) {
                    SelectType.PRITATOR -> R.string.select_dubbers_title
                    SelectType.SEASON -> R.string.select_season_title
                    SelectType.SERIES -> R.string.select_series_title
                },
            )
        }
    }

    override fun getDefaultLayout() = R.layout.item_select_header
}
