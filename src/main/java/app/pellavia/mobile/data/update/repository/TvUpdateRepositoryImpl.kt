/*
 * Fetches the latest update from the schema service and merges it with the installed version into
 * UpdateMeta, wrapping the outcome in a Result.
 */
package app.pellavia.mobile.data.update.repository

import app.pellavia.mobile.data.base.BaseResponse
import app.pellavia.mobile.data.schema.service.SchemaService
import app.pellavia.mobile.data.update.mapper.createUpdateMeta
import app.pellavia.mobile.data.update.model.UpdateResponse
import network.ApiResult
import updatemodel.UpdateMeta
import updatemodel.VersionInfo
import updaterepository.UpdateRepository

class TvUpdateRepositoryImpl(
    private val schemaService: SchemaService,
    private val versionInfo: VersionInfo,
) : UpdateRepository {

    override suspend fun getLastUpdate(): Result<UpdateMeta> {
        // Any ApiResult other than Success returns a generic failure at once; a Success body is
        // taken to wrap an UpdateResponse.
        val data = when (val result = schemaService.getLastUpdate()) {
            is ApiResult.Success -> (result.body as BaseResponse<UpdateResponse>).data
            else -> return Result.failure(Exception("error happened!"))
        }
        val version = getVersion()

        return Result.success(data.createUpdateMeta(version))
    }

    /**
     * Returns the VersionInfo given to the constructor, with no further lookup.
     */
    suspend fun getVersion(): VersionInfo = versionInfo

}
