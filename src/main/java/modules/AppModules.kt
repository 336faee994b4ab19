package modules

import app.di5.dataModule
import app.di5.dispatchersModule
import app.di5.domainModule
import app.di5.networkModule
import app.di5.storageModule
import app.di5.storeModule
import app.di6.componentModule
import app.di5.viewModelModule
import di.libraryModule
import org.koin.core.module.Module

/**
 * The Koin modules that the application starts with.
 */
object AppModules {
    fun all(): List<Module> = listOf(
        storageModule,
        dispatchersModule,
        networkModule,
        dataModule,
        storeModule,
        domainModule,
        viewModelModule,
        libraryModule,
        componentModule,
    )
}
