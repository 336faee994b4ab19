/*
 * Epoxy row for a favorite item: bind loads the poster with disk caching off, fills the title and
 * a country line, and hands the poster ImageView to the click callback. The listener is optional
 * and is cleared when unset.
 */
package app.pellavia.mobile.epoxy

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.ItemFavoriteBinding
import app.engine.favorites.FavoriteItem as FavoriteItemDTO
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import app.pellavia.mobile.extension.addFeedbackTouchEvent
import app.pellavia.mobile.utils.createStringWithDivider
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import coil.load
import coil.request.CachePolicy

@EpoxyModelClass
abstract class EpoxyFavoriteModel : ViewBindingEpoxyModelWithHolder<ItemFavoriteBinding>() {

    @EpoxyAttribute
    lateinit var favoriteModel: FavoriteItemDTO

    @EpoxyAttribute
    lateinit var listener: (ImageView) -> Unit

    override fun getDefaultLayout(): Int = R.layout.item_favorite

    override fun bind(binding: ItemFavoriteBinding) {
        binding.contentImage.context.run {
            val placeholder = ColorDrawable(ContextCompat.getColor(this, R.color.primaryColor))

            // The poster url doubles as the transition name, so two rows with the same poster
            // share one name.
            binding.contentImage.transitionName = favoriteModel.poster

            binding.contentImage.load(favoriteModel.poster) {
                crossfade(200)
                allowRgb565(true)
                placeholder(placeholder).error(placeholder)
                    .fallback(placeholder)
                // With the disk cache disabled, a poster not held in memory is fetched again on
                // each load.
                diskCachePolicy(CachePolicy.DISABLED)
            }
        }

        binding.title.text = favoriteModel.title
        binding.secondaryTitle.text = createStringWithDivider(" • ", favoriteModel.country)

        binding.item.addFeedbackTouchEvent()

        // The lambda passes binding.contentImage to the callback; when no listener is set, null
        // removes any listener from a previous binding of this recycled view.
        if (::listener.isInitialized)
            binding.item.setOnClickListener { listener(binding.contentImage) }
        else
            binding.item.setOnClickListener(null)
    }

}
