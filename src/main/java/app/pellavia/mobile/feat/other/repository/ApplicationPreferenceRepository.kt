/*
 * Supplies hardcoded version info for the app and exposes the schema service's last-update request
 * as a cold flow.
 */
package app.pellavia.mobile.feat.other.repository

import app.pellavia.mobile.data.schema.service.SchemaService
import model.UpdateResponse
import update2.VersionInfo

import com.haroldadmin.cnradapter.NetworkResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ApplicationPreferenceRepository(
        private val schemaService: SchemaService
) {

    fun getApplicationVersion(): String = "1.3.3"

    fun getApplicationVersionInfo(): VersionInfo {
        return VersionInfo(
                        versionName = "1.3.3",
                        build = 29,
                        packageName = "app.pellavia.mobile"
                )
    }

    fun getLastUpdate(): Flow<UpdateResponse> = flow {
        // The request runs on every collection; Success emits one item, and any other response
        // completes the flow empty with no error surfaced.
        when (val lastUpdateResponse = schemaService.getLastUpdate()) {
            is NetworkResponse.Success -> {
                emit(lastUpdateResponse.body.data)
            }
            else -> Unit
        }
    }
}
