/*
 * Adapts DefaultAppRoot.child to the factory function type childStack expects, passing each config
 * and its context through unchanged.
 */
package app.root.component

import app.action.AppRoot
import com.arkivanov.decompose.ComponentContext

class ChildFactory(
    private val receiver: DefaultAppRoot
) : (Config, ComponentContext) -> AppRoot.Child {

    override fun invoke(configItem: Config, componentContext: ComponentContext): AppRoot.Child {
        return receiver.child(configItem = configItem, componentContext = componentContext)
    }
}
