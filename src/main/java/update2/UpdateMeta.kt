package update2

import app.update.UpdateFile

/** Meta information for update */
public data class UpdateMeta(
    val isUpdateAvailable: Boolean,
    val currentVersion: String = "1.6.2",
    val currentBuildVersion: Int = 62,
    val buildVersion: Int,
    val changelog: String,
    val importanceLevel: Int,
    val name: String,
    val semanticVersion: String,
    val url: String,
    val downloadUrl: String,
    val md5Hash: String
) {
    /** The APK to download: its direct address and MD5 hash. */
    internal val apkFile: UpdateFile
        get() = UpdateFile(downloadUrl, md5Hash)
}
