package domain

import update2.UpdateMeta
import update2.VersionInfo

/**
 * The newest build published on the server, compared with the installed one.
 */
interface SchemaSource {
    suspend fun fetchSchema(): Result<UpdateMeta>

    suspend fun getVersionInfo(): VersionInfo
}
