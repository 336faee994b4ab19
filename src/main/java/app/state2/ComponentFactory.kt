/*
 * Builds a ContentComponent for Koin from positional parameters and the scope. The holder must
 * supply, in order, the component params, an output callback and a ComponentContext. The
 * repository is resolved from the scope.
 */
package app.state2

import app.content.component.ContentComponent
import app.search5.ComponentParams
import app.source.ContentRepository
import com.arkivanov.decompose.ComponentContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ComponentFactory : Function2<Scope, ParametersHolder, ContentComponent> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, holder: ParametersHolder): ContentComponent {
        val componentParams = holder.elementAt<ComponentParams>(0, ComponentParams::class)
        // The callback is cast to take Any?, so outputs of any type can be passed to it.
        val onOutput = holder.elementAt<Function1<*, *>>(1, Function1::class) as (Any?) -> Unit
        val componentContext = holder.elementAt<ComponentContext>(2, ComponentContext::class)
        return ContentComponent(
            componentParams,
            componentContext,
            scope.get<ContentRepository>(ContentRepository::class, null, null),
            onOutput,
        )
    }
}
