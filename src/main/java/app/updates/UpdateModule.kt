package app.updates

import androidx.work.WorkManager
import app.imaging2.SearchStoreImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The update screen: a new store for each screen, given the host's output. */
val updateModule = module {
    single { WorkManager.getInstance(androidContext()) }

    factory { SearchStoreImpl(get(), get(), get()) }

    factory { (output: (Any) -> Unit) -> UpdateStoreBinding(get(), output) }
}
