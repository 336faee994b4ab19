package app.schema

import app.pellavia.util.PellaviaUiUtils
import update2.VersionInfo
import domain.SchemaSource
import network.ApiSuccess
import util.toFailure

class SchemaRepository(
    private val schemaService: app.api.AppApi,
    private val versionInfo: VersionInfo,

    ) : SchemaSource {

    /**
     * Every response other than ApiSuccess becomes a failed Result with a fixed message; a success
     * combines its payload with the injected version info.
     */
    override suspend fun fetchSchema(): Result<UpdateInfo> =
        when (val response = schemaService.getAppVersion()) {
            is ApiSuccess -> Result.success(
                PellaviaUiUtils.toUpdateInfo(
                    response.value.data,
                    getVersionInfo()
                )
            )

            else -> "error happened!".toFailure()
        }

    override suspend fun getVersionInfo(): VersionInfo =
        versionInfo


}
