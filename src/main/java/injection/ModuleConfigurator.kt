/*
 * Registers ReportScreenCallbacks in a Koin module as a factory definition, so each resolution
 * calls DefinitionFactory and produces a new instance. Invoking the configurator on a module
 * performs that registration, and INSTANCE provides one shared configurator.
 */
package injection

import app.navigation.ReportScreenCallbacks
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier._q

@OptIn(KoinInternalApi::class)
class ModuleConfigurator : Function1<Module, Unit> {
    fun declareFactory(moduleDeclaration: Module) {
        // The definition is scoped to the root scope qualifier, has no named qualifier (null) and
        // lists no secondary types. Only the primary type is indexed.
        moduleDeclaration.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    _q("_root_"),
                    ReportScreenCallbacks::class,
                    null,
                    DefinitionFactory.INSTANCE,
                    Kind.Factory,
                    emptyList()
                )
            )
        )
    }

    override fun invoke(moduleDeclaration: Module) {
        declareFactory(moduleDeclaration)
    }

    companion object {
        @JvmField
        val INSTANCE = ModuleConfigurator()
    }
}
