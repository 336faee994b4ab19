// Stand-in for com.google.android.gms.cast.CastMediaControlIntent (play-services-cast, not
// served by the registry): the ids and route categories of Cast receiver applications.
package com.google.android.gms.cast

object CastMediaControlIntent {
    /** The receiver application that plays plain media, with no receiver of the app's own. */
    const val DEFAULT_MEDIA_RECEIVER_APPLICATION_ID = "CC1AD845"

    /** The media route control category of the receivers that run [applicationId]. */
    @JvmStatic
    fun categoryForCast(applicationId: String): String =
        "com.google.android.gms.cast.CATEGORY_CAST/$applicationId"
}
