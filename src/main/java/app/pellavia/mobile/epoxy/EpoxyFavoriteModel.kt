package app.pellavia.mobile.epoxy

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.ItemFavoriteBinding
import app.pellavia.mobile.domain.favorite.model.FavoriteItemDTO
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import app.pellavia.mobile.extension.addFeedbackTouchEvent
import app.pellavia.mobile.utils.createStringWithDivider
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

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

            // The poster URL doubles as the shared-element transition name, so items with the same
            // poster share a name.
            binding.contentImage.transitionName = favoriteModel.poster

            Glide.with(this)
                .load(favoriteModel.poster)
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .apply(
                    RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565)
                        .placeholder(placeholder).error(placeholder)
                        .fallback(placeholder)
                        .centerInside()
                )
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.contentImage)
        }

        binding.title.text = favoriteModel.title
        binding.secondaryTitle.text = " • ".createStringWithDivider(favoriteModel.country)

        binding.rootFavoriteContainer.addFeedbackTouchEvent()

        // The listener is optional; it receives the poster view whose transitionName was set
        // above.
        if (::listener.isInitialized)
            binding.rootFavoriteContainer.setOnClickListener { listener(binding.contentImage) }
    }

}
