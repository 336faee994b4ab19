// Stand-in for com.google.android.gms.cast.framework.Session (play-services-cast-framework, not
// served by the registry): a connection to a receiver device.
package com.google.android.gms.cast.framework

abstract class Session
