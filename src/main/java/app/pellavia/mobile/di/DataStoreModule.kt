/*
 * Three DataStore instances are declared as Context extension properties, each on its own file,
 * and are registered as Koin singletons built from the container's Context. The settings and token
 * stores are typed and use their own serializers, while the third holds key-value Preferences. The
 * token store is bound under a qualifier, so it is found only by that name.
 */
package app.pellavia.mobile.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.pellavia.mobile.datastore.Settings
import app.pellavia.mobile.datastore.SettingsSerializer
import app.pellavia.mobile.datastore.TokenStore
import app.pellavia.mobile.datastore.TokenStoreSerializer
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The dataStore delegate keeps one store per file for the process, so reading the property again
 * returns the same instance rather than a second store on the same file.
 */
val Context.settingsDataStore: DataStore<Settings> by dataStore(fileName = "settings.pb", serializer = SettingsSerializer)
val Context.tokenDataStore: DataStore<TokenStore> by dataStore(fileName = "token_store.pb", serializer = TokenStoreSerializer)
val Context.preferenceDataStore: DataStore<Preferences> by preferencesDataStore(name = "app_preferences")

val dataStoreModule = module {
    single { get<Context>().settingsDataStore }
    // Injection sites must pass named("tokenDatastore") to resolve this binding.
    single(named("tokenDatastore")) { get<Context>().tokenDataStore }
    // The session, account and settings preferences.
    single { get<Context>().preferenceDataStore }
}
