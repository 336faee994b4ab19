package app.state2

import app.component2.AccountProvider
import app.content.component.ContentComponent
import app.di.ParametersHolder
import app.di.ScopeContext
import app.search5.ComponentParams
import app.source.ContentRepository

object ComponentFactory : Function2<ParametersHolder, ScopeContext, ContentComponent> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(holder: ParametersHolder, scope: ScopeContext): ContentComponent {
        // Indexes 0, 1 and 2 must match the order the parameters were supplied; a mismatch fails
        // the cast.
        val componentParams = scope.elementAt(ComponentParams::class, 0) as ComponentParams
        // Generics are erased, so any one-argument function passes this check.
        val onOutput = scope.elementAt(Function1::class, 1) as (Any?) -> Unit
        val accountProvider = scope.elementAt(AccountProvider::class, 2) as AccountProvider
        return ContentComponent(
            componentParams,
            accountProvider,
            holder.get(null, ContentRepository::class, null) as ContentRepository,
            onOutput,
        )
    }
}
