/*
 * Binds the detail screen's action row, which holds watch, favorite and share buttons. Each button
 * has its own optional callback, and a missing callback clears the handler so recycled views drop
 * earlier ones. hasStream decides whether watch is enabled and which label it shows, while
 * isFavorite picks a filled or a regular heart.
 */
package app.pellavia.mobile.epoxy

import app.pellavia.mobile.databinding.ItemDetailMainActionBinding
import android.graphics.Color
import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import utils.ViewHelper
import androidx.core.content.res.ResourcesCompat

@EpoxyModelClass
abstract class DetailMainActionsEpoxyModel : ViewBindingEpoxyModelWithHolder<ItemDetailMainActionBinding>() {

    @EpoxyAttribute
    @JvmField
    var hasStream = true

    @EpoxyAttribute
    lateinit var watchListener: () -> Unit

    @EpoxyAttribute
    @JvmField
    var isFavorite = false

    @EpoxyAttribute
    lateinit var favoriteListener: () -> Unit

    @EpoxyAttribute
    lateinit var shareListener: () -> Unit

    override fun bind(viewBinding: ItemDetailMainActionBinding) {
        val context = viewBinding.root.context

        with(viewBinding.watchButton) {
            if (::watchListener.isInitialized) {
                setOnClickListener { watchListener.invoke() }
            } else {
                setOnClickListener(null)
            }
            // Without a stream the button is disabled and relabelled, so a tap cannot reach the
            // watch callback even when one is set.
            if (hasStream) {
                isEnabled = true
                text = context.getString(R.string.watch_button)
            } else {
                isEnabled = false
                text = context.getString(R.string.stream_coming_soon)
            }
            ViewHelper.setPressEffect(this)
        }

        with(viewBinding.favoriteButton) {
            if (::favoriteListener.isInitialized) {
                setOnClickListener { favoriteListener.invoke() }
            } else {
                setOnClickListener(null)
            }
            // The icon is replaced on every bind, so a recycled view always shows the current
            // favorite state rather than the last one.
            val res = if (isFavorite) {
                R.drawable.ic_fluent_heart_24_filled
            } else {
                R.drawable.ic_fluent_heart_24_regular
            }
            setImageDrawable(ResourcesCompat.getDrawable(context.resources, res, null))
            ViewHelper.setPressEffect(this)
            // The tint must come after setImageDrawable, since it acts on the drawable just
            // installed and is lost when the next bind swaps the drawable.
            drawable.setTint(Color.WHITE)
        }

        with(viewBinding.shareButton) {
            if (::shareListener.isInitialized) {
                setOnClickListener { shareListener.invoke() }
            } else {
                setOnClickListener(null)
            }
            ViewHelper.setPressEffect(this)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_detail_main_action
}
