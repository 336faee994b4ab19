package app.di6

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The main account screen, created with (componentContext, output) parameters.
 */
val componentModule = module(moduleDeclaration = ComponentModule)

internal object ComponentModule : (Module) -> Unit {

    private fun defineModule(module: Module) {
        // Registered as a factory, so each lookup builds a new DelegatingComponentContext.
        module.factory(
            definition = ComponentFactory
        )
    }

    override fun invoke(module: Module) {
        defineModule(module)
    }

}
