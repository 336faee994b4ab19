/*
 * Koin factory that builds a DelegatingComponentContext from caller parameters and the application
 * store resolved from the scope.
 */
package app.di6

import app.account.store.ApplicationStoreWrapper
import app.auth.ui.DelegatingComponentContext
import com.arkivanov.decompose.ComponentContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ComponentFactory : (Scope, ParametersHolder) -> DelegatingComponentContext {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): DelegatingComponentContext {
        // Destructuring is positional, so callers must pass the component context first and the
        // output callback second.
        val (componentContext: ComponentContext, output: (Any?) -> Unit) = params
        val dataStore = scope.get<ApplicationStoreWrapper>()

        return DelegatingComponentContext(
            componentContext = componentContext,
            applicationStore = dataStore,
            output = output
        )
    }

}
