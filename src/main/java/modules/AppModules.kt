/*
 * Collects the Koin modules the application starts with into one list. Some entries are ready
 * Module values and one is a new ServiceModule instance. The rest wrap a declaration object with
 * module(), which builds a new Module on each call of all().
 */
package modules

import app.di2.AppModule
import app.di5.dataModule
import app.di5.dispatchersModule
import app.di5.domainModule
import app.di5.networkModule
import app.di5.playerModule
import app.di5.storageModule
import app.di5.storeModule
import app.di6.componentModule
import app.di5.viewModelModule
import app.updates.updateModule
import di.DiModule
import di.libraryModule
import di.searchModule
import app.state2.ComponentModule
import cg.ModuleInit
import di3.CastModule
import di2.ServiceModule
import org.koin.core.module.Module
import org.koin.dsl.module
import injection.ModuleConfigurator
import settings.settingModule

/**
 * The Koin modules that the application starts with.
 */
object AppModules {
    /**
     * Koin resolves a definition when it is requested, so a module here may use definitions from
     * any other module in the list, whatever its position.
     */
    fun all(): List<Module> = listOf(
        storageModule,
        dispatchersModule,
        networkModule,
        dataModule,
        storeModule,
        domainModule,
        viewModelModule,
        libraryModule,
        module(moduleDeclaration = ModuleInit.MODULE_INSTANCE),
        module(moduleDeclaration = AppModule),
        module(moduleDeclaration = DiModule),
        module(moduleDeclaration = CastModule),
        searchModule,
        module(moduleDeclaration = ComponentModule),
        componentModule,
        ServiceModule(),
        module(moduleDeclaration = app.di3.ModuleDefinition),
        updateModule,
        settingModule,
        module(moduleDeclaration = ModuleConfigurator.INSTANCE),
        playerModule,
        app.di4.Model.serializer,
        module(moduleDeclaration = app.di.module.DiModule),
        auth.authViewModelModule,
    )
}
