/*
 * Koin module for playback. One HttpStreamProvider, built on the app context and the system DNS,
 * serves as the SuspendHandler. A ContextHolder wraps the app context. StreamRepository is a
 * singleton, and StreamViewModel is a view model.
 */
package app.di5

import app.context2.ContextHolder
import app.engine.script.HttpStreamProvider
import app.engine.script.SuspendHandler
import app.playback.StreamViewModel
import okhttp3.Dns
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import repository.StreamsRepository
import stream3.StreamRepository

/**
 * The player: the stream script's engine, the stream repository and the player's view model.
 */
val playerModule = module {
    single<SuspendHandler> { HttpStreamProvider(androidContext(), Dns.SYSTEM) }

    single { ContextHolder(androidContext()) }

    // bind registers this same single instance under StreamsRepository as well, so both types
    // resolve to one object.
    singleOf(::StreamRepository) bind StreamsRepository::class

    viewModelOf(::StreamViewModel)
}
