/*
 * Starts Koin once, when the process creates the application, with the app context, the properties
 * and all modules from AppModules.all().
 */
package app.pellavia.mobile

import android.app.Application
import app.pellavia.mobile.di.properties
import modules.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MainApplication)
            properties(properties)
            modules(AppModules.all())
        }
    }
}
