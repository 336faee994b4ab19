package app.pellavia.mobile.data.update.mapper

import app.pellavia.mobile.data.update.model.UpdateResponse
import updatemodel.UpdateMeta
import updatemodel.VersionInfo

private const val pellaviaDownloadUrl = "https://cdn.downloads.example/apk/app.apk"

/**
 * Available only when the server build is strictly greater than the installed one: installed 41
 * and server 42 gives true, while equal builds give false. A null direct-url uses the fixed
 * default address.
 */
fun UpdateResponse.createUpdateMeta(
    version: VersionInfo,
): UpdateMeta = UpdateMeta(
    isAvailable = version.buildVersion < buildVersion,
    versionName = version.versionName,
    buildVersion = version.buildVersion,
    externalBuildVersion = buildVersion,
    changelog = changelog,
    importanceLevel = importanceLevel,
    name = name,
    semanticVersion = semanticVersion,
    url = url,
    downloadUrl = downloadUrl ?: pellaviaDownloadUrl,
    sha256checksum = checksum,
)
