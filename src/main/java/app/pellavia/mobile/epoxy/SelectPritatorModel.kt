/*
 * Binds one pritator row from a PritatorParcel. The name is always shown, a language fills the
 * description line, and the most-viewed flag shows or hides the animation view. The click effect
 * and listener are set again on each bind.
 */
package app.pellavia.mobile.epoxy

import android.view.View
import androidx.core.view.updatePadding
import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import app.pellavia.mobile.shared.model.navigation.PritatorParcel
import com.airbnb.epoxy.EpoxyAttribute
import app.pellavia.mobile.databinding.ItemSelectPritatorBinding
import util.applyClickEffect

abstract class SelectPritatorModel :
    ViewBindingEpoxyModelWithHolder<ItemSelectPritatorBinding>() {
    @EpoxyAttribute
    lateinit var clickListener: View.OnClickListener

    @EpoxyAttribute
    lateinit var pritator: PritatorParcel

    override fun bind(binding: ItemSelectPritatorBinding) {
        val language = pritator.language
        // Only null hides the description, so an empty language string still leaves a visible,
        // empty line.
        if (language != null) {
            binding.description.visibility = View.VISIBLE
            // The title loses its bottom padding here so the description sits right under it.
            binding.pritatorName.updatePadding(bottom = 0)
            binding.description.text = language
        } else {
            // The text is cleared as well as hidden, so a recycled row keeps no earlier language.
            binding.description.visibility = View.GONE
            binding.description.text = null
        }

        // Only a most-viewed pritator shows the animation. Both states are set because rows are
        // recycled.
        binding.animationView.visibility = if (pritator.isMostViewed) View.VISIBLE else View.GONE
        binding.pritatorName.text = pritator.name
        with(binding) {
            root.applyClickEffect()
            root.setOnClickListener(clickListener)
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_select_pritator
    }
}
