/*
 * Binds one watch-history entry to a list row. Epoxy sets the attributes on the generated subclass
 * first. bind then loads the poster with Coil, fills the title and the season/episode line, sets
 * the progress bar and attaches the row's click handlers. historyModel must be set before bind
 * because it is read without a check, while both listeners may be left unset.
 */
package app.pellavia.mobile.epoxy

import android.view.View
import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import app.pellavia.mobile.databinding.ItemHistoryContentBinding
import com.airbnb.epoxy.EpoxyAttribute
import coil.load
import kotlin.math.roundToInt
import views.applyRipple
import app.pellavia.mobile.domain.history.model.HistoryItemDTO as HistoryModel

abstract class EpoxyHistoryModel : ViewBindingEpoxyModelWithHolder<ItemHistoryContentBinding>() {

    @EpoxyAttribute
    lateinit var historyModel: HistoryModel

    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    @EpoxyAttribute
    lateinit var longClickListener: View.OnLongClickListener

    public override fun getDefaultLayout(): Int = R.layout.item_history_content

    override fun bind(binding: ItemHistoryContentBinding): Unit = with(binding) {
        val context = contentImage.context
        val model = historyModel
        with(model) {
            // This equals currentPosition / duration as a percentage: duration 200 and
            // currentPosition 50 give (1 - 150/200) * 100 = 25. A zero duration yields NaN or
            // infinity, which the next line turns into 0.
            val ratio = (1 - (duration - currentPosition).toFloat() / duration) * 100
            val progress = if (ratio.isFinite()) ratio.roundToInt() else 0
            contentImage.load(poster) {
                allowRgb565(true)
                crossfade(true)
                placeholder(R.color.primaryColor)
                error(R.color.primaryColor)
            }

            // Inside with(model) a bare title resolves to the model's own title, so the binding's
            // view is qualified with binding.
            binding.title.text = model.title

            // With a null or empty season the subtitle is the episode alone; otherwise season and
            // episode are joined, as "S1, E2".
            val seasonName = if (model.season.isNullOrEmpty()) {
                episode
            } else {
                val season = season
                "$season, $episode"
            }
            secondaryTitle.text = seasonName

            // Any progress below 5, including the 0 from a zero duration, is drawn as 3.
            progressHorizontal.progress = if (progress < 5) 3 else progress

            item.applyRipple()

            item.apply {
                // Unset listeners are cleared with null so a recycled row does not keep the
                // previous item's handlers.
                if (::clickListener.isInitialized) {
                    setOnClickListener { clickListener.invoke() }
                } else {
                    setOnClickListener(null)
                }

                if (::longClickListener.isInitialized) {
                    setOnLongClickListener(longClickListener)
                } else {
                    setOnLongClickListener(null)
                }
            }
        }
    }
}
