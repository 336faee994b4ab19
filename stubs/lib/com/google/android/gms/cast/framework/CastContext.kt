// Stand-in for com.google.android.gms.cast.framework.CastContext (play-services-cast-framework,
// not served by the registry): the process-wide entry to casting. It is built once from the
// options of the OptionsProvider that the manifest's meta-data names, and holds the session
// manager and the route selector of the receivers the app can cast to.
package com.google.android.gms.cast.framework

import android.content.Context
import android.content.pm.PackageManager
import androidx.mediarouter.media.MediaRouteSelector
import com.google.android.gms.cast.CastMediaControlIntent

class CastContext private constructor(val castOptions: CastOptions) {

    val sessionManager = SessionManager()

    /** Selects the routes of receivers that run the receiver application of [castOptions]. */
    val mergedSelector: MediaRouteSelector = MediaRouteSelector.Builder()
        .addControlCategory(CastMediaControlIntent.categoryForCast(castOptions.receiverApplicationId))
        .build()

    companion object {
        private const val OPTIONS_PROVIDER_CLASS_NAME =
            "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME"

        private var sharedInstance: CastContext? = null

        /**
         * The one instance, built on first use. Throws IllegalStateException when the manifest
         * names no options provider.
         */
        @JvmStatic
        fun getSharedInstance(context: Context): CastContext = synchronized(this) {
            sharedInstance ?: CastContext(loadOptions(context.applicationContext)).also {
                sharedInstance = it
            }
        }

        private fun loadOptions(context: Context): CastOptions {
            val metaData = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            val providerName = metaData?.getString(OPTIONS_PROVIDER_CLASS_NAME)
                ?: throw IllegalStateException(
                    "The manifest names no $OPTIONS_PROVIDER_CLASS_NAME meta-data"
                )
            val provider = Class.forName(providerName).getDeclaredConstructor().newInstance()
                as OptionsProvider
            return provider.getCastOptions(context)
        }
    }
}
