/*
 * Combines a server update response with the installed app's version to build UpdateMeta.
 */
package app.pellavia.mobile.data.update.mapper

import model.UpdateResponse
import update2.UpdateMeta
import update2.VersionInfo

/**
 * Download fallback, used only when the response's direct-url field is null.
 */
private const val pellaviaDownloadUrl = "https://cdn.downloads.example/apk/app.apk"

/**
 * An update is available only if the server build exceeds the installed build: 121 vs 120 gives
 * true, 120 vs 120 gives false.
 */
fun UpdateResponse.createUpdateMeta(
    version: VersionInfo,
): UpdateMeta = UpdateMeta(
    isUpdateAvailable = version.build < buildVersion,
    currentVersion = version.versionName,
    currentBuildVersion = version.build,
    buildVersion = buildVersion,
    changelog = changelog,
    importanceLevel = importanceLevel,
    name = name,
    semanticVersion = semanticVersion,
    url = url,
    downloadUrl = downloadUrl ?: pellaviaDownloadUrl,
    md5Hash = checksum,
)
