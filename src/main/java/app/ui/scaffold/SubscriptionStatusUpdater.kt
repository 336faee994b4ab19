/*
 * Sets collapsedState to true when the active child of the navigation stack is a ComponentAction,
 * SortAction, ProductAction or FilterAction, and to false for any other child.
 */
package app.ui.scaffold

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.action.AppRoot
import app.action.ComponentAction
import app.action.FilterAction
import app.action.ProductAction
import app.action.SortAction
import app.root.component.Config
import com.arkivanov.decompose.router.stack.ChildStack

class SubscriptionStatusUpdater(
    private val stateHolder: State<ChildStack<Config, AppRoot.Child>>,
    private val collapsedState: MutableState<Boolean>
) {

    fun update() {
        val component = stateHolder.value.active.instance
        val isDetail =
            component is ComponentAction ||
                component is SortAction ||
                component is ProductAction ||
                component is FilterAction

        // The value is written on every call, even when it has not changed.
        collapsedState.value = isDetail
    }
}
