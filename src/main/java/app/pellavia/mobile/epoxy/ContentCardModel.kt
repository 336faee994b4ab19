package app.pellavia.mobile.epoxy

import app.pellavia.mobile.databinding.ItemContentCardCommonBinding
import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.activity.s_2
import androidx.compose.ui.platform.h1_2
import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import imageloading.GlideDefaults
import jh.g
import video.VideoItem
import ml.a_2
import ml.i_2
import utils.ViewHelper
import sg.b_2
import placeholders.ImagePlaceholders

@EpoxyModelClass
abstract class ContentCardModel : ViewBindingEpoxyModelWithHolder<ItemContentCardCommonBinding>() {

    @EpoxyAttribute
    lateinit var videoListItem: VideoItem

    @EpoxyAttribute
    lateinit var listener: (shareableImage: ImageView) -> Unit

    /**
     * The values returned by the Glide request chain are not kept, which the CheckResult lint
     * check would otherwise flag.
     */
    @SuppressLint("CheckResult")
    override fun bind(viewBinding: ItemContentCardCommonBinding) {
        with(viewBinding.contentImage) {
            val context = context
            // Naming the image view after its URL lets a shared-element transition match it to a
            // view with the same name, so two cards with one URL get the same name.
            transitionName = videoListItem.imageUrl
            Glide.with(context)
                .load(videoListItem.imageUrl)
                .Q(GlideDefaults.defaultTransition)
                .G_2(
                    g()
                        .l(b_2.PREFER_RGB_565)
                        .h()
                        .k()
                        .c()
                ).f(ImagePlaceholders.SHIMMER_DRAWABLE)
                .into(this)

            // Same corner treatment on all four corners, then a fixed 6px radius on each
            val builder = i_2.a_2(shapeAppearanceModel)
            val cornerTreatment = s_2.Q(0)
            builder.a = cornerTreatment
            val topLeftSize = i_2.a_2.b(cornerTreatment)
            if (topLeftSize != -1.0f) {
                builder.e = a_2(topLeftSize)
            }
            builder.b = cornerTreatment
            val topRightSize = i_2.a_2.b(cornerTreatment)
            if (topRightSize != -1.0f) {
                builder.f = a_2(topRightSize)
            }
            builder.c = cornerTreatment
            val bottomRightSize = i_2.a_2.b(cornerTreatment)
            if (bottomRightSize != -1.0f) {
                builder.g = a_2(bottomRightSize)
            }
            builder.d = cornerTreatment
            val bottomLeftSize = i_2.a_2.b(cornerTreatment)
            if (bottomLeftSize != -1.0f) {
                builder.h = a_2(bottomLeftSize)
            }
            // These assignments run last, so every corner ends at 6 whatever the checks above
            // wrote.
            builder.e = a_2(6.0f)
            builder.f = a_2(6.0f)
            builder.g = a_2(6.0f)
            builder.h = a_2(6.0f)
            shapeAppearanceModel = i_2(builder)
        }

        viewBinding.contentTitle.text = videoListItem.title
        viewBinding.description.text = h1_2.C(
            " \u2022 ",
            videoListItem.releaseYear,
            videoListItem.genre
        )

        viewBinding.root.apply {
            ViewHelper.setPressEffect(this)
            // listener is optional, and this check keeps bind from throwing when it was never set.
            if (::listener.isInitialized) {
                // The click passes this card's image view, which carries the transitionName set
                // above, so the caller can use it as the shared element.
                setOnClickListener { listener.invoke(viewBinding.contentImage) }
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_content_card_common

    override fun shouldSaveViewState(): Boolean = true
}
