package modules

import org.koin.core.module.Module

/**
 * The Koin modules that the application starts with.
 */
object AppModules {
    fun all(): List<Module> = listOf()
}
