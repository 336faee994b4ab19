// Stand-in for com.google.android.gms.cast.framework.SessionProvider (play-services-cast-framework,
// not served by the registry): a kind of session that CastContext can offer besides Cast.
package com.google.android.gms.cast.framework

abstract class SessionProvider
