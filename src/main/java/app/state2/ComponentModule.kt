/*
 * Registers ContentComponent in a Koin module under the root scope, with ComponentFactory building
 * each instance.
 */
package app.state2

import app.content.component.ContentComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier._q

@OptIn(KoinInternalApi::class)
object ComponentModule : (Module) -> Unit {

    override fun invoke(module: Module) {
        val definition = ComponentFactory
        // The root scope's qualifier, as Koin names it
        val scopeQualifier = _q("_root_")
        // Because the kind is Factory, every resolution calls ComponentFactory again instead of
        // reusing one instance.
        val kind = Kind.Factory
        val beanDefinition = BeanDefinition(
            scopeQualifier,
            ContentComponent::class,
            null,
            definition,
            kind,
            emptyList()
        )
        val factory = FactoryInstanceFactory(beanDefinition)
        // Indexes the definition under ContentComponent alone, with no qualifier and no secondary
        // types.
        module.indexPrimaryType(factory)
    }
}
