// Stand-in for com.google.android.gms.cast.MediaInfo (play-services-cast, not served by the
// registry): a media item as a Cast receiver plays it.
package com.google.android.gms.cast

class MediaInfo(val metadata: MediaMetadata?)
