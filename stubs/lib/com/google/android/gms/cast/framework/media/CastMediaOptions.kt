// Stand-in for com.google.android.gms.cast.framework.media.CastMediaOptions
// (play-services-cast-framework, not served by the registry): how cast media is shown on the
// phone: its notification and its full-screen controls.
package com.google.android.gms.cast.framework.media

class CastMediaOptions private constructor(
    val notificationOptions: NotificationOptions?,
    val expandedControllerActivityClassName: String?,
) {
    class Builder {
        private var notificationOptions: NotificationOptions? = null
        private var expandedControllerActivityClassName: String? = null

        fun setNotificationOptions(notificationOptions: NotificationOptions): Builder = apply {
            this.notificationOptions = notificationOptions
        }

        fun setExpandedControllerActivityClassName(className: String): Builder = apply {
            expandedControllerActivityClassName = className
        }

        fun build(): CastMediaOptions =
            CastMediaOptions(notificationOptions, expandedControllerActivityClassName)
    }
}
