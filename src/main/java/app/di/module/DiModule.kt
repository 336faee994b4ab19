package app.di.module

import app.component3.ComponentSource2
import org.koin.core.module.Module

object DiModule :
    (Module) -> Unit {

    override fun invoke(module: Module) =
        defineModule(module)

    /**
     * Registers ViewModelFactory as an unqualified factory, so every lookup builds a new instance.
     */
    fun defineModule(module: Module) {
        module.factory<ComponentSource2>(
            null,
            ViewModelFactory,
        )
    }
	
}
