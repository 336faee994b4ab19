package app.pellavia.mobile.domain.update

import app.pellavia.mobile.domain.shared.Result
import update2.UpdateMeta
import update2.VersionInfo

/**
 * The latest published update and the version of the installed app.
 */
interface UpdateRepository {
    suspend fun getLastUpdate(): Result<UpdateMeta>

    suspend fun getVersion(): VersionInfo
}
