package app.schema

import a2.failure
import app.pellavia.mobile.data.update.mapper.createUpdateMeta
import com.haroldadmin.cnradapter.NetworkResponse
import update2.UpdateMeta
import update2.VersionInfo
import domain.SchemaSource

class SchemaRepository(
    private val schemaService: app.api.AppApi,
    private val versionInfo: VersionInfo,

    ) : SchemaSource {

    /**
     * Every response other than a success becomes a failed Result with a fixed message; a success
     * combines its payload with the injected version info.
     */
    override suspend fun fetchSchema(): Result<UpdateMeta> =
        when (val response = schemaService.getAppVersion()) {
            is NetworkResponse.Success -> Result.success(
                response.body.data.createUpdateMeta(
                    getVersionInfo()
                )
            )

            else -> "error happened!".failure()
        }

    override suspend fun getVersionInfo(): VersionInfo =
        versionInfo


}
