/*
 * Reads one snapshot of the DataStore preferences, converts it with readSettings on the IO
 * dispatcher, and assigns the result to repository.settings.
 */
package app.preferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class PreferenceLoader(
    private val repository: SettingsRepository
) {

    suspend fun load() {
        // first() stops collecting after one value, so later DataStore changes never reach
        // settings through here.
        repository.settings = repository.datastore.data
            .map(repository::readSettings)
            .flowOn(Dispatchers.IO)
            .first()
    }
}
