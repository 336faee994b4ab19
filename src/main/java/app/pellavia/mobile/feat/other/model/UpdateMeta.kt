/*
 * Combines the installed build's version info with a server update response into one value, and
 * decides whether an update exists by comparing build numbers alone.
 */
package app.pellavia.mobile.feat.other.model

import app.pellavia.mobile.data.update.model.UpdateResponse

data class UpdateMeta(
        val isUpdateAvailable: Boolean,

        val currentVersion: String,
        val currentBuildVersion: Int,
        val buildVersion: Int,

        val changelog: String,
        val importanceLevel: Int,
        val name: String,
        val semanticVersion: String,
        val url: String
) {

        companion object {

                /**
                 * An update is available only when the server build is strictly greater: local 29
                 * against server 30 gives true, while 29 against 29, or 31 against 30, gives
                 * false; semanticVersion and versionName are never compared.
                 */
                fun createUpdateMeta(current: VersionInfo, update: UpdateResponse): UpdateMeta {
                        return UpdateMeta(
                                isUpdateAvailable = current.build < update.buildVersion,

                                buildVersion = update.buildVersion,
                                currentBuildVersion = current.build,

                                currentVersion = current.versionName,

                                changelog = update.changelog,
                                importanceLevel = update.importanceLevel,
                                name = update.name,
                                semanticVersion = update.semanticVersion,
                                url = update.url
                        )
                }
        }
}
