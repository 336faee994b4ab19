/*
 * Shows an empty-state row: bind copies the title and subTitle of the stateEmpty attribute into
 * the layout's two text views. stateEmpty is lateinit and read without a check, so it must be set
 * before bind runs.
 */
package app.pellavia.mobile.epoxy

import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import app.pellavia.mobile.databinding.StateEmptyBinding
import app.pellavia.mobile.shared.model.StateEmptyModel as EmptyStateModel

abstract class EpoxyStateEmpty : ViewBindingEpoxyModelWithHolder<StateEmptyBinding>() {

    @EpoxyAttribute
    lateinit var stateEmpty: EmptyStateModel

    public override fun getDefaultLayout(): Int = R.layout.state_empty

    override fun bind(binding: StateEmptyBinding): Unit = with(binding) {
        val context = root.context
        val model = stateEmpty
        title.setText(model.title)
        subtitle.setText(model.subTitle)
    }
}
