/*
 * Shows one video card. bind stores the item, loads its poster, rounds the image corners and fills
 * the title and the genre/year line. The click listener is attached once in init and opens the
 * detail screen for whichever item was bound last. Holders come from create, which inflates the
 * card layout, and must then be bound.
 */
package app.pellavia.mobile.feat.list.ui.adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.ItemContentCardGridBinding
import app.catalog.model.VideoListItem
import app.pellavia.mobile.extension.addAnimation
import app.pellavia.mobile.feat.list.ui.ContentListFragmentDirections
import app.pellavia.mobile.utils.createStringWithDivider
import coil.load
import com.google.android.material.shape.CornerFamily

class ContentViewHolder(private val binding: ItemContentCardGridBinding): RecyclerView.ViewHolder(binding.root) {
    // Global values
    private val context = binding.item.context
    /**
     * One drawable, in the app's primary colour, serves as the placeholder, error and fallback
     * image for every load in this holder.
     */
    private val placeholder = ColorDrawable(ContextCompat.getColor(context, R.color.primaryColor))
    /**
     * Stays null until the first non-null bind, so a click before that does nothing.
     */
    private var videoItem: VideoListItem? = null

    init {
        // Attach click action for entire item
        binding.item.setOnClickListener {
            // The field is read when the click happens, so a recycled holder opens the item it
            // currently shows, not the one it showed when created.
            videoItem?.let {
                // The item's id and poster go to the detail screen as navigation arguments.
                val action = ContentListFragmentDirections.actionContentListFragmentToContentDetailFragment(it.id, it.poster)
                binding.item.findNavController().navigate(action, NavOptions.Builder().addAnimation().build())
            }
        }
    }

    /**
     * A null argument changes nothing, so the holder keeps its previous item, image and texts.
     */
    fun bind(videoListItem: VideoListItem?) {
        videoListItem?.let {
            videoItem = videoListItem
            // Load content image
            binding.contentImage.load(videoListItem.poster) {
                // The image fades in over 200 ms.
                crossfade(200)
                // Lets images be decoded with 16 bits per pixel to save memory.
                allowRgb565(true)
                placeholder(placeholder).error(placeholder).fallback(placeholder)
            }

            // Set corners
            binding.contentImage.shapeAppearanceModel = binding.contentImage.shapeAppearanceModel
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, 6f)
                .build()

            // Set title
            binding.contentTitle.text = videoListItem.title

            // Set description
            binding.description.text = createStringWithDivider(" • ",
                videoListItem.genre,
                videoListItem.year
            )
        }
    }

    companion object {
        /**
         * The view is inflated without being attached (false), since RecyclerView attaches it
         * itself.
         */
        fun create(parent: ViewGroup): ContentViewHolder =
            ContentViewHolder(ItemContentCardGridBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_content_card_grid, parent, false)))
    }
}
