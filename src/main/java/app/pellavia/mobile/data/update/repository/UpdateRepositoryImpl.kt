/*
 * Fetches the latest update record from the schema service and maps it into an UpdateMeta stamped
 * with the injected VersionInfo, returning the outcome as a domain Result.
 */
package app.pellavia.mobile.data.update.repository

import app.pellavia.mobile.data.schema.service.SchemaService
import app.pellavia.mobile.data.update.mapper.createUpdateMeta
import app.pellavia.mobile.domain.shared.Result
import app.pellavia.mobile.domain.update.UpdateRepository
import update2.UpdateMeta
import update2.VersionInfo

import com.haroldadmin.cnradapter.NetworkResponse

class UpdateRepositoryImpl(
    private val schemaService: SchemaService,
    private val versionInfo: VersionInfo,
) : UpdateRepository {

    override suspend fun getLastUpdate(): Result<UpdateMeta> {
        // Every response other than Success, whether an HTTP error or a network failure, falls to
        // the same generic Result.Error.
        return when (val response = schemaService.getLastUpdate()) {
            is NetworkResponse.Success -> {
                val updateResponse = response.body.data

                // The mapper gets the VersionInfo that was passed in at construction.
                val updateMeta = updateResponse.createUpdateMeta(getVersion())
                Result.Success(updateMeta)
            }

            else -> Result.Error(Exception("error happened!"))
        }
    }

    override suspend fun getVersion(): VersionInfo {
        return versionInfo
    }
}
