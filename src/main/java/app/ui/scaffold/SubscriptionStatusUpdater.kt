package app.ui.scaffold

import app.action.ComponentAction
import app.action.FilterAction
import app.action.ProductAction
import app.action.SortAction
import app.util.ComposeHelpers
import t0.o1_2
import t0.v3_2

class SubscriptionStatusUpdater(
    private val stateHolder: v3_2<*>,
    private val collapsedState: o1_2<Boolean>
) {

    /**
     * Collapsed only for ComponentAction, SortAction, ProductAction or FilterAction components;
     * any other component clears the flag.
     */
    fun update() {
        val component = ComposeHelpers.stackValue(stateHolder).a().b()
        val isDetail =
            component is ComponentAction ||
                component is SortAction ||
                component is ProductAction ||
                component is FilterAction

        ComposeHelpers.setToggle(collapsedState, isDetail)
    }
}
