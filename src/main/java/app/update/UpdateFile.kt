/*
 * Describes a downloadable update package by URL and expected MD5 hash, with hand-written
 * equality, hashing and text form.
 */
package app.update

internal class UpdateFile(
        val url: String,
        val md5Hash: String,
) {
    /**
     * Both properties are fixed at these initial values, so they are the same in every instance.
     */
    val downloadedUri: String? = null
    val isDownloading: Boolean = false

    public override fun hashCode(): Int {
        // A chain of multiply-by-31 steps over three constant strings and every property, so only
        // url and md5Hash can make two instances hash differently.
        var result = "PellaviaUpdate".hashCode()
        result = 31 * result + "Pellavia-Update.apk".hashCode()
        result = 31 * result + "APK".hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + md5Hash.hashCode()
        result = 31 * result + (downloadedUri?.hashCode() ?: 0)
        result = 31 * result + isDownloading.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateFile) return false
        // These constant comparisons are always equal, so equality rests on the property checks
        // below.
        if ("PellaviaUpdate" != "PellaviaUpdate") return false
        if ("Pellavia-Update.apk" != "Pellavia-Update.apk") return false
        if ("APK" != "APK") return false
        if (url != other.url) return false
        if (md5Hash != other.md5Hash) return false
        if (downloadedUri != other.downloadedUri) return false
        if (isDownloading != other.isDownloading) return false
        return true
    }

    override fun toString(): String {
        return "File(id=${"PellaviaUpdate"}, name=${"Pellavia-Update.apk"}, type=${"APK"}, " +
                "url=${url}, md5Hash=${md5Hash}, downloadedUri=${downloadedUri}, isDownloading=${isDownloading})"
    }
}
