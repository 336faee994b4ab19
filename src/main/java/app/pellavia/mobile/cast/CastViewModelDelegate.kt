/*
 * Defines a view model's cast support: a CastStatus stream, session setup and pause, and route
 * button wiring.
 */
package app.pellavia.mobile.cast

import androidx.lifecycle.LiveData
import androidx.mediarouter.app.MediaRouteButton

import com.google.android.gms.cast.framework.CastContext

interface CastViewModelDelegate {

    val castLiveData: LiveData<CastStatus>

    fun setupCastSession()

    fun pauseCastSession()

    fun setupCastButton(mediaRouteButton: MediaRouteButton)

    val castContext: CastContext?
}
