/*
 * Shows a static loading row whose layout needs no data, so bind does nothing.
 */
package app.pellavia.mobile.epoxy

import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingEpoxyModelWithHolder
import app.pellavia.mobile.databinding.StateProgressBinding

abstract class EpoxyStateProgress : ViewBindingEpoxyModelWithHolder<StateProgressBinding>() {

    public override fun getDefaultLayout(): Int = R.layout.state_progress

    override fun bind(binding: StateProgressBinding) {}

    /**
     * With an even span count the row fills the full width, for example 2 of 2; with an odd count
     * such as 3, Epoxy's default span size is used.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return if (totalSpanCount % 2 != 0) {
            super.getSpanSize(totalSpanCount, position, itemCount)
        } else {
            totalSpanCount
        }
    }
}
