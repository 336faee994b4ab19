/*
 * Connects to the shared CastContext once Play services report success, and attaches a status
 * callback and a progress listener to the current cast session's remote client. Each status update
 * becomes a new CastStatus posted to castLiveData. A session manager listener calls
 * setupCastSession when a session starts or resumes and pauseCastSession when it ends.
 * setupCastButton reads a flag that only setupCastSession sets, so the session must be set up
 * first or the button is left unconfigured.
 */
package app.pellavia.mobile.cast

import android.content.Context
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter

import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import timber.log.Timber

/**
 * The callbacks and the two session methods all read and write the same nullable fields, and every
 * update goes out through postValue, which may be called from any thread.
 */
class CastViewModelDelegateImpl(private val context: Context) : CastViewModelDelegate {

    override var castContext: CastContext? = null
    private var sessionManager: SessionManager? = null
    private var castSession: CastSession? = null
    private var mediaRouteButton: MediaRouteButton? = null
    private var routeCallback: MediaRouter.Callback? = null
    /**
     * Stays false until setupCastSession succeeds in its check, and setupCastButton does nothing
     * while it is false.
     */
    private var isPlayServiceAvailable: Boolean = false

    /* -------------------------------------------------------
     * Events stream
     * ----------------------------------------------------*/

    private val _castLiveData = MutableLiveData<CastStatus>()
    override val castLiveData: LiveData<CastStatus> get() = _castLiveData

    /**
     * Receives pairs of position and duration in milliseconds from castProgressListener.
     */
    private val _castProgressLiveData = MutableLiveData<Pair<Long, Long>>()

    /**
     * Posts only while a session is held, and builds a fresh CastStatus for each update, so
     * observers never see a shared object being changed.
     */
    private val castCallback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            super.onStatusUpdated()
            castSession?.apply {
                _castLiveData.postValue(
                    CastStatus().fromRemoteMediaClient(
                        deviceName = castDevice!!.friendlyName,
                        remoteMediaClient = remoteMediaClient
                    )
                )
            }
        }
    }

    /**
     * Registered with a 100 ms interval in setupCastSession, and it posts on every tick it
     * receives.
     */
    private val castProgressListener =
        RemoteMediaClient.ProgressListener { progressMs, durationMs ->
            Timber.d("Cast progress: $progressMs/$durationMs")
            _castProgressLiveData.postValue(Pair(progressMs, durationMs))
        }

    /**
     * Added in setupCastSession's null branch and removed in pauseCastSession.
     */
    val sessionManagerListener = object : SessionManagerListener<Session> {
        override fun onSessionStarting(session: Session) {
            Timber.d("onSessionStarting()")
        }

        override fun onSessionStarted(session: Session, sessionId: String) {
            Timber.d("onSessionStarted()")
            // If no session is held yet, this attaches the callbacks to the session that just
            // started.
            setupCastSession()
            mediaRouteButton?.visibility = View.GONE
        }

        override fun onSessionStartFailed(session: Session, error: Int) {
            Timber.w("onSessionStartFailed()")
        }

        override fun onSessionEnding(session: Session) {}

        override fun onSessionEnded(session: Session, error: Int) {
            Timber.d("onSessionEnded()")
            // Nulls castSession, so the next setupCastSession takes the null branch and registers
            // the callbacks again.
            pauseCastSession()
            // Kept listening, so a session started later is set up too.
            sessionManager?.addSessionManagerListener(this)
        }

        override fun onSessionResuming(session: Session, sessionId: String) {
            Timber.d("onSessionResuming()")
        }

        override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
            Timber.d("onSessionResumed()")
            // If a session is already held, setup only swaps the reference.
            setupCastSession()
            mediaRouteButton?.visibility = View.VISIBLE
        }

        override fun onSessionResumeFailed(session: Session, error: Int) {}

        override fun onSessionSuspended(session: Session, reason: Int) {
            Timber.d("onSessionSuspended()")
        }
    }

    /* -------------------------------------------------------
     * Methods
     * ----------------------------------------------------*/

    override fun setupCastSession() {
        // Any exception from the availability check or from CastContext is logged and swallowed,
        // and fields set before the failure keep their new values.
        try {
            isPlayServiceAvailable =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
                        ConnectionResult.SUCCESS
            if (isPlayServiceAvailable) {
                Timber.d("setupCastSession()")
                castContext = CastContext.getSharedInstance(context.applicationContext)
                sessionManager = castContext!!.sessionManager
                // In the null branch the listener is added even when there is no current session,
                // so a later onSessionStarted calls back into this method.
                when (castSession) {
                    null -> {
                        val session = sessionManager?.currentCastSession
                        session?.remoteMediaClient?.apply {
                            registerCallback(castCallback)
                            addProgressListener(castProgressListener, 100L)
                        }
                        castSession = session
                        sessionManager?.addSessionManagerListener(sessionManagerListener)
                    }

                    else -> {
                        // Only the reference changes here: no callback is registered, and a null
                        // current session leaves castSession unchanged.
                        sessionManager?.currentCastSession?.apply {
                            castSession = this
                        }
                    }
                }
            } else {
                Timber.d("setupCastSession() - Play services not available")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun pauseCastSession() {
        Timber.d("pauseCastSession()")
        // The listener is removed before castSession is cleared, and each step checks for null, so
        // a call with nothing set up only logs and removes the listener.
        sessionManager?.removeSessionManagerListener(sessionManagerListener)
        castSession?.remoteMediaClient?.apply {
            unregisterCallback(castCallback)
            removeProgressListener(castProgressListener)
        }
        castSession = null
    }

    override fun setupCastButton(mediaRouteButton: MediaRouteButton) {
        if (isPlayServiceAvailable) {
            Timber.d("setupCastButton()")
            this.mediaRouteButton = mediaRouteButton
            val builder = MediaRouteSelector.Builder()
            // The selector matches routes that offer remote playback or live audio control.
            builder.addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
            builder.addControlCategory("android.media.intent.category.LIVE_AUDIO")
            val selector = MediaRouteSelector.fromBundle(builder.build().asBundle())

            // On any route change the button is hidden and given this local selector.
            val mediaRouterCallback = object : MediaRouter.Callback() {
                override fun onRouteChanged(router: MediaRouter?, route: MediaRouter.RouteInfo?) {
                    super.onRouteChanged(router, route)
                    mediaRouteButton.visibility = View.GONE
                    mediaRouteButton.routeSelector = selector
                }
            }
            MediaRouter.getInstance(context).apply {
                // The callback of an earlier button is dropped, so only the current one is kept.
                routeCallback?.let { removeCallback(it) }
                routeCallback = mediaRouterCallback
                addCallback(
                    selector,
                    mediaRouterCallback,
                    MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY
                )
            }
            // The Cast framework sets up the button here, but its route selector is replaced by
            // the local one on the next route change.
            CastButtonFactory.setUpMediaRouteButton(context.applicationContext, mediaRouteButton)
        } else {
            Timber.d("setupCastButton() - Play services not available")
        }
    }
}
