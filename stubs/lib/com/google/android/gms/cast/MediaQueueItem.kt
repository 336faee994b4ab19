// Stand-in for com.google.android.gms.cast.MediaQueueItem (play-services-cast, not served by the
// registry): one entry of a Cast receiver's play queue.
package com.google.android.gms.cast

class MediaQueueItem(val media: MediaInfo?)
