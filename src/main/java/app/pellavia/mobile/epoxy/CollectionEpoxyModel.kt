/*
 * Epoxy card for a CollectionDTO: bind loads the poster with Coil into a rounded image, hides the
 * title, and either sets or clears the root click listener.
 */
package app.pellavia.mobile.epoxy

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.ItemCollectionCardBinding
import app.pellavia.mobile.domain.collection.model.CollectionDTO
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import app.pellavia.mobile.extension.hide
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import coil.load
import com.google.android.material.shape.CornerFamily

@EpoxyModelClass
abstract class CollectionEpoxyModel : ViewBindingEpoxyModelWithHolder<ItemCollectionCardBinding>() {

    @EpoxyAttribute
    lateinit var model: CollectionDTO

    @EpoxyAttribute
    lateinit var clickListener: View.OnClickListener

    override fun getDefaultLayout(): Int = R.layout.item_collection_card

    override fun bind(binding: ItemCollectionCardBinding) {
        binding.contentImage.context.run {
            // One primary-colour drawable serves as placeholder, error and fallback, so a loading,
            // failed or null poster all look the same.
            val placeholder = ColorDrawable(ContextCompat.getColor(this, R.color.primaryColor))

            binding.contentImage.load(model.poster) {
                crossfade(200)
                // Lets Coil decode opaque images as RGB_565, which uses two bytes per pixel
                // instead of four.
                allowRgb565(true)
                placeholder(placeholder).error(placeholder)
                    .fallback(placeholder)
            }
        }

        // Although named margin, this is passed as the corner radius in pixels, not dp, so the
        // rounding looks smaller on denser screens.
        val margin = 16f

        with(binding.contentImage) {
            // The new shape is built from the current model, so any other shape settings on the
            // view are kept.
            shapeAppearanceModel = shapeAppearanceModel
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, margin)
                .build()
        }

        binding.title.hide()

        // The listener is optional; setting null in the else branch clears a listener left over
        // from an earlier binding of a recycled view.
        if (::clickListener.isInitialized) {
            binding.root.setOnClickListener(clickListener)
        } else {
            binding.root.setOnClickListener(null)
        }
    }

}
