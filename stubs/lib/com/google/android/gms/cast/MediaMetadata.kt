// Stand-in for com.google.android.gms.cast.MediaMetadata (play-services-cast, not served by the
// registry): the text fields that describe a media item on a Cast receiver.
package com.google.android.gms.cast

class MediaMetadata {
    private val values = HashMap<String, String>()

    /** The value of [key], or null when it is not set. */
    fun getString(key: String): String? = values[key]

    fun putString(key: String, value: String) {
        values[key] = value
    }

    companion object {
        const val KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE"
        const val KEY_ARTIST = "com.google.android.gms.cast.metadata.ARTIST"
        const val KEY_ALBUM_TITLE = "com.google.android.gms.cast.metadata.ALBUM_TITLE"
    }
}
