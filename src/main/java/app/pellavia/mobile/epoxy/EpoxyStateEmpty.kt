package app.pellavia.mobile.epoxy

import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import databinding.EmptyStateBinding
import state.EmptyStateModel

abstract class EpoxyStateEmpty : ViewBindingEpoxyModelWithHolder<EmptyStateBinding>() {

    @EpoxyAttribute
    lateinit var stateEmpty: EmptyStateModel

    public override fun getDefaultLayout(): Int = R.layout.state_empty

    override fun EmptyStateBinding.bind() {
        val context = root.context
        // stateEmpty must be set by the builder. Reading an unset lateinit property throws before
        // anything else runs.
        val model = stateEmpty
        // binding never completes past this point
        throw NullPointerException()
    }
}
