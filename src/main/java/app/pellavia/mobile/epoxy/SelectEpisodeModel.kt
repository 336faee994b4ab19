/*
 * Binds one selectable episode row: the title is always set, and a non-empty subtitle decides
 * whether the description line shows and what bottom padding the title gets.
 */
package app.pellavia.mobile.epoxy

import android.view.View
import androidx.core.view.updatePadding
import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import app.pellavia.mobile.databinding.ItemSelectEpisodeBinding
import util.applyClickEffect

abstract class SelectEpisodeModel :
    ViewBindingEpoxyModelWithHolder<ItemSelectEpisodeBinding>() {
    @EpoxyAttribute
    lateinit var clickListener: View.OnClickListener

    @EpoxyAttribute
    lateinit var episodeName: String

    @EpoxyAttribute
    var subtitle: String = ""

    override fun bind(binding: ItemSelectEpisodeBinding) {
        binding.episodeTitle.text = episodeName

        val hasSubtitle = subtitle.isNotEmpty()
        with(binding) {
            if (hasSubtitle) {
                description.visibility = View.VISIBLE
                episodeTitle.updatePadding(bottom = 0)
                description.text = subtitle
            } else {
                // With no subtitle the title's bottom padding is copied from its top padding (top
                // 12 gives bottom 12), so the lone title has equal space above and below. This
                // also undoes the zero that a subtitled bind left on a recycled row.
                val paddingBottom = episodeTitle.paddingTop
                episodeTitle.updatePadding(bottom = paddingBottom)
                description.text = null
                description.visibility = View.GONE
            }

            // The click effect and listener are set again on every bind, so a recycled row never
            // keeps another item's listener.
            root.applyClickEffect()
            root.setOnClickListener(clickListener)
        }
    }

    override fun getDefaultLayout() = R.layout.item_select_episode
}
