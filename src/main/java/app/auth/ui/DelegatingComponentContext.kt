/*
 * Wraps a Decompose ComponentContext, delegating all its members to it, and adds an output
 * callback plus a flow of application store states.
 */
package app.auth.ui

import app.account.store.ApplicationStoreWrapper
import com.arkivanov.decompose.ComponentContext
import app.base.Defaults
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map

class DelegatingComponentContext(
    val componentContext: ComponentContext,
    applicationStore: ApplicationStoreWrapper,
    val output: (Any) -> Unit,
) : ComponentContext by componentContext {
    val store = applicationStore.states.map(Defaults.defaultValue::invoke)
}
