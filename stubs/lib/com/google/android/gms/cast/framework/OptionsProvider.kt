// Stand-in for com.google.android.gms.cast.framework.OptionsProvider (play-services-cast-framework,
// not served by the registry): the app's class, named in the manifest's meta-data, that gives
// CastContext its options.
package com.google.android.gms.cast.framework

import android.content.Context

interface OptionsProvider {
    fun getCastOptions(context: Context): CastOptions

    /** Session types offered besides Cast; null when Cast is the only one. */
    fun getAdditionalSessionProviders(context: Context): List<SessionProvider>?
}
