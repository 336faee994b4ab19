// Stand-in for com.google.android.gms.cast.framework.CastSession (play-services-cast-framework,
// not served by the registry): a session with a Cast receiver, with the client that drives its
// media.
package com.google.android.gms.cast.framework

import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.media.RemoteMediaClient

class CastSession(val castDevice: CastDevice?, val remoteMediaClient: RemoteMediaClient?) : Session()
