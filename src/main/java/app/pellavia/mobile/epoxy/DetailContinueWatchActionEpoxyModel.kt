/*
 * Binds the detail screen's continue-watching row: a button that runs the optional watch callback
 * and a text view that shows the content string. Both views are looked up by id with
 * requireViewById, which throws if the layout lacks either id.
 */
package app.pellavia.mobile.epoxy

import app.pellavia.mobile.databinding.ItemDetailContinueActionBinding
import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class DetailContinueWatchActionEpoxyModel :
    ViewBindingEpoxyModelWithHolder<ItemDetailContinueActionBinding>() {

    @EpoxyAttribute
    lateinit var watchListener: () -> Unit

    @EpoxyAttribute
    var content = ""

    override fun bind(viewBinding: ItemDetailContinueActionBinding) {
        // Without a listener the click handler is set to null, so a recycled view does not keep an
        // earlier callback.
        if (::watchListener.isInitialized) {
            androidx.core.view.ViewCompat.requireViewById<android.view.View>(viewBinding.root, R.id.continueWatchButton).setOnClickListener { watchListener.invoke() }
        } else {
            androidx.core.view.ViewCompat.requireViewById<android.view.View>(viewBinding.root, R.id.continueWatchButton).setOnClickListener(null)
        }
        androidx.core.view.ViewCompat.requireViewById<android.widget.TextView>(viewBinding.root, R.id.attribute_name).text = content
    }

    override fun getDefaultLayout(): Int = R.layout.item_detail_continue_action
}
