/*
 * Binds a video card. The poster loads into the image view with a crossfade, and the title and a
 * year-and-genre line fill the text views. The whole card reacts to taps. The click listener
 * receives the poster ImageView rather than the item, so the caller acts on the exact image view
 * that was shown.
 */
package app.pellavia.mobile.epoxy

import app.pellavia.mobile.databinding.ItemContentCardCommonBinding
import android.annotation.SuppressLint
import android.widget.ImageView
import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import app.pellavia.mobile.utils.createStringWithDivider
import coil.load
import com.google.android.material.shape.CornerFamily
import app.catalog.model.VideoListItem as VideoItem
import utils.ViewHelper

@EpoxyModelClass
abstract class ContentCardModel : ViewBindingEpoxyModelWithHolder<ItemContentCardCommonBinding>() {

    @EpoxyAttribute
    lateinit var videoListItem: VideoItem

    @EpoxyAttribute
    lateinit var listener: (shareableImage: ImageView) -> Unit

    @SuppressLint("CheckResult")
    override fun bind(viewBinding: ItemContentCardCommonBinding) {
        with(viewBinding.contentImage) {
            val context = context
            // The poster URL doubles as the image's transition name, so cards get distinct names
            // only as long as their posters differ.
            transitionName = videoListItem.poster
            load(videoListItem.poster) { crossfade(true) }

            // Same rounded treatment with a fixed 6px radius on all four corners
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, 6.0f)
                .build()
        }

        viewBinding.contentTitle.text = videoListItem.title
        // Year and genre are joined by createStringWithDivider with a bullet separator between
        // them.
        viewBinding.description.text = createStringWithDivider(
            " \u2022 ",
            videoListItem.year,
            videoListItem.genre
        )

        viewBinding.root.apply {
            ViewHelper.setPressEffect(this)
            // Clearing the handler when no listener is set keeps a recycled view from firing a
            // previous model's callback.
            if (::listener.isInitialized) {
                setOnClickListener { listener.invoke(viewBinding.contentImage) }
            } else {
                setOnClickListener(null)
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_content_card_common

    override fun shouldSaveViewState(): Boolean = true
}
