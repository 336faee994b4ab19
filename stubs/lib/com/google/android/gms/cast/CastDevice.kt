// Stand-in for com.google.android.gms.cast.CastDevice (play-services-cast, not served by the
// registry): a Cast receiver device, known by the name its owner gave it.
package com.google.android.gms.cast

class CastDevice(val friendlyName: String)
