package app.di.module

import app.auth.qr.QrRoot
import org.koin.core.module.Module

object DiModule :
    (Module) -> Unit {

    override fun invoke(module: Module) =
        defineModule(module)

    /**
     * Registers ViewModelFactory as an unqualified factory of QrRoot, so every lookup builds a new instance.
     */
    fun defineModule(module: Module) {
        module.factory<QrRoot>(
            null,
            ViewModelFactory,
        )
    }
	
}
