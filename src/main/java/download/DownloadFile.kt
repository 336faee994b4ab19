package download

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.update.FileVerifier
import java.io.File
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads [fileUrl] into the cache's downloads folder as [fileName], checks its MD5 against
 * [md5Hash] and returns the file's content URI from the app's FileProvider. A file whose hash
 * differs is deleted and fails with IOException. [fileType] names the kind of file (APK).
 */
suspend fun downloadFile(fileName: String, fileType: String, fileUrl: String, md5Hash: String, context: Context): Uri =
    withContext(Dispatchers.IO) {
        val file = File(File(context.cacheDir, "downloads").apply { mkdirs() }, fileName)
        URL(fileUrl).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        if (!FileVerifier.verifyMd5(file, md5Hash)) {
            file.delete()
            throw IOException("$fileType checksum mismatch: $fileName")
        }
        FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    }
