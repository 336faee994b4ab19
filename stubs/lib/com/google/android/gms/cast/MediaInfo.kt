// Stand-in for com.google.android.gms.cast.MediaInfo (play-services-cast, not served by the
// registry): a media item as a Cast receiver plays it, keyed by its content id.
package com.google.android.gms.cast

class MediaInfo private constructor(val contentId: String, val metadata: MediaMetadata?) {

    class Builder(private val contentId: String) {
        private var metadata: MediaMetadata? = null

        fun setMetadata(metadata: MediaMetadata) = apply { this.metadata = metadata }

        fun build() = MediaInfo(contentId, metadata)
    }
}
