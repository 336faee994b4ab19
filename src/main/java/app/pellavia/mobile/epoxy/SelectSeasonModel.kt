/*
 * Binds a selectable season row. The name is always set, and a non-empty subtitle shows the
 * description and zeroes the name's bottom padding. The layout's original bottom padding is kept
 * in the name view's tag, so a recycled row can get it back.
 */
package app.pellavia.mobile.epoxy

import android.view.View
import androidx.core.view.updatePadding
import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import app.pellavia.mobile.databinding.ItemSelectSeasonsBinding
import util.applyClickEffect

abstract class SelectSeasonModel :
    ViewBindingEpoxyModelWithHolder<ItemSelectSeasonsBinding>() {
    @EpoxyAttribute
    lateinit var clickListener: View.OnClickListener

    @EpoxyAttribute
    lateinit var seasonName: String

    @EpoxyAttribute
    var subtitle: String = ""

    override fun bind(binding: ItemSelectSeasonsBinding) {
        binding.seasonName.text = seasonName

        val hasSubtitle = subtitle.isNotEmpty()
        // On the first bind the view still has its layout padding, say 16, and 16 is saved in the
        // tag. Later binds read 16 back from the tag even after a subtitled bind has set the
        // padding to 0.
        val defaultBottomPadding = binding.seasonName.tag as? Int
            ?: binding.seasonName.paddingBottom.also { binding.seasonName.tag = it }
        if (hasSubtitle) {
            binding.description.visibility = View.VISIBLE
            binding.seasonName.updatePadding(bottom = 0)
            binding.description.text = subtitle
        } else {
            binding.description.text = null
            binding.description.visibility = View.GONE
            // The saved value is restored here rather than the current padding, which may still be
            // 0 from a subtitled bind.
            binding.seasonName.updatePadding(bottom = defaultBottomPadding)
        }

        with(binding) {
            root.applyClickEffect()
            root.setOnClickListener(clickListener)
        }
    }

    override fun getDefaultLayout() = R.layout.item_select_seasons
}
