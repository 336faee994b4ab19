/*
 * Binds a trailer play icon on the detail screen, where the view with id playTrailer runs the
 * optional listener when tapped. requireViewById throws if the layout has no such id.
 */
package app.pellavia.mobile.epoxy

import app.pellavia.mobile.databinding.ItemContentTrailerIconBinding
import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class DetailTrailerEpoxyModel : ViewBindingEpoxyModelWithHolder<ItemContentTrailerIconBinding>() {

    @EpoxyAttribute
    lateinit var listener: () -> Unit

    override fun bind(viewBinding: ItemContentTrailerIconBinding) {
        // When no listener is set the handler is cleared, so a recycled view cannot replay another
        // model's trailer callback.
        if (::listener.isInitialized) {
            androidx.core.view.ViewCompat.requireViewById<android.view.View>(viewBinding.root, R.id.playTrailer).setOnClickListener { listener.invoke() }
        } else {
            androidx.core.view.ViewCompat.requireViewById<android.view.View>(viewBinding.root, R.id.playTrailer).setOnClickListener(null)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_content_trailer_icon
}
