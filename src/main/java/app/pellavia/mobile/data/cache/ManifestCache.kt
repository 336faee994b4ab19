/*
 * Writes HLS manifest text as .m3u8 files in a manifests folder under the app cache and returns
 * FileProvider content URIs for them. saveManifestToCache returns only the folder, and
 * getManifestUri rebuilds the file path from the same name, so both must use the same default. A
 * null or empty name becomes masterManifest, so saves without a name overwrite each other.
 */
package app.pellavia.mobile.data.cache

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import logging.DebugLog

class ManifestCache(private val context: Context) {

    companion object {
        private const val FILE_EXTENSION = ".m3u8"
        private const val TEMP_FILE_NAME = "masterManifest"
        private const val CHILD_DIR = "manifests"
    }

    fun saveToCacheAndGetUri(manifest: String): Uri {
        return saveToCacheAndGetUri(manifest, null)
    }

    fun saveToCacheAndGetUri(manifest: String, name: String?): Uri {
        return getManifestUri(saveManifestToCache(manifest, name), name)
    }

    private fun getManifestUri(tempManifestFile: File?, name: String?): Uri {
        val fileName = if (TextUtils.isEmpty(name)) TEMP_FILE_NAME else name
        val manifestFile = File(tempManifestFile, fileName + FILE_EXTENSION)
        // The authority must match a provider declared as packageName.provider, or getUriForFile
        // throws.
        return FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            manifestFile
        )
    }

    /**
     * Builds the URI without checking that the file exists; an empty name gives null.
     */
    fun getUriByFileName(name: String): Uri? {
        if (TextUtils.isEmpty(name)) return null

        val cacheDir = File(context.cacheDir, CHILD_DIR)
        val manifestFile = File(cacheDir, "$name.m3u8")

        return FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            manifestFile
        )
    }

    // Returns the cache directory the manifest was written into, not the manifest file itself.
    fun saveManifestToCache(manifest: String, name: String?): File? {
        val fileName = if (TextUtils.isEmpty(name)) TEMP_FILE_NAME else name
        var cacheDir: File? = null
        try {
            cacheDir = File(context.cacheDir, "manifests")
            cacheDir.mkdirs()
            FileOutputStream("$cacheDir/$fileName${FILE_EXTENSION}").use { writer ->
                writer.write(manifest.toByteArray())
            }
        } catch (e: IOException) {
            DebugLog.instance.error("saveManifestToCache error: $manifest", e)
        }
        // After an IOException this still returns the folder, so the URI built from it may point
        // to a missing or old file.
        return cacheDir
    }

    fun getContentType(uri: Uri): String? = context.contentResolver.getType(uri)
}
