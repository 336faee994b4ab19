/*
 * Epoxy row that wires six caller-supplied click listeners onto its contact views and adds touch
 * feedback to each. Every bind hides pellaviaTv first, then sets all listeners, then attaches
 * feedback to the same six views.
 */
package app.pellavia.mobile.epoxy

import android.view.View
import app.pellavia.mobile.R
import app.pellavia.mobile.databinding.ItemAboutUsContactsBinding
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import app.pellavia.mobile.extension.addFeedbackTouchEvent
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class AboutUsContactsEpoxyModel : ViewBindingEpoxyModelWithHolder<ItemAboutUsContactsBinding>() {

    /**
     * All six listener attributes are lateinit and read in bind without an isInitialized check, so
     * the builder must set every one before the row is bound or bind throws.
     */
    @EpoxyAttribute
    lateinit var tgClickListener: View.OnClickListener

    @EpoxyAttribute
    lateinit var vkClickListener: View.OnClickListener

    @EpoxyAttribute
    lateinit var siteClickListener: View.OnClickListener

    @EpoxyAttribute
    lateinit var fourPdaClickListener: View.OnClickListener

    @EpoxyAttribute
    lateinit var pellaviaClickListener: View.OnClickListener

    @EpoxyAttribute
    lateinit var donateClickListener: View.OnClickListener

    override fun getDefaultLayout(): Int = R.layout.item_about_us_contacts

    override fun bind(binding: ItemAboutUsContactsBinding) {
        // pellaviaTv is hidden on every bind, so its listener and touch feedback have no effect
        // while it stays gone.
        binding.pellaviaTv.visibility = View.GONE
        binding.telegram.setOnClickListener(tgClickListener)
        binding.vk.setOnClickListener(vkClickListener)
        binding.site.setOnClickListener(siteClickListener)
        binding.fourPda.setOnClickListener(fourPdaClickListener)
        binding.pellaviaTv.setOnClickListener(pellaviaClickListener)
        binding.donate.setOnClickListener(donateClickListener)

        // Feedback goes onto the same six views that received click listeners, including
        // pellaviaTv even though it was just set to GONE.
        with(binding) {
            telegram.addFeedbackTouchEvent()
            vk.addFeedbackTouchEvent()
            site.addFeedbackTouchEvent()
            fourPda.addFeedbackTouchEvent()
            pellaviaTv.addFeedbackTouchEvent()
            donate.addFeedbackTouchEvent()
        }
    }
}
