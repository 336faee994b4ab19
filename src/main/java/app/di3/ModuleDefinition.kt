/*
 * Koin module setup registering DefaultAppRoot as a factory that is resolvable as ScreenHandle and
 * built anew per request.
 */
package app.di3

import app.action.ScreenHandle
import app.root.component.DefaultAppRoot
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind

object ModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factoryOf(::DefaultAppRoot).bind<ScreenHandle>()
    }
}
