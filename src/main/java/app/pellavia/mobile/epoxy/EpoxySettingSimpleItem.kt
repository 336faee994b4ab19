/*
 * Epoxy row for one OtherScreenItemRow: bind resolves the row's title and subtitle through the
 * title view's context and attaches the click listener to the root view.
 */
package app.pellavia.mobile.epoxy

import android.content.Context
import android.view.View
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.ItemSettingItemBinding
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import app.pellavia.mobile.feat.other.model.OtherScreenItemRow
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class EpoxySettingSimpleItem : ViewBindingEpoxyModelWithHolder<ItemSettingItemBinding>() {

    /**
     * Both attributes are lateinit and read in bind without a check, so each must be set before
     * binding or bind throws.
     */
    @EpoxyAttribute
    lateinit var settingItem: OtherScreenItemRow

    @EpoxyAttribute
    lateinit var clickListener: View.OnClickListener


    override fun getDefaultLayout(): Int = R.layout.item_setting_item

    override fun bind(binding: ItemSettingItemBinding) {
        // One context is taken from the title view and reused for both title and subtitle lookups.
        val context: Context = binding.itemTitle.context

        binding.itemTitle.text = settingItem.getTitleString(context)
        binding.itemSubtitle.text = settingItem.getSubtitleString(context)

        binding.rootView.setOnClickListener(clickListener)
    }
}
