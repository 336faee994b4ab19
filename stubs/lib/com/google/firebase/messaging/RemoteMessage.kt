// Stand-in for Firebase Cloud Messaging's message: read from the extras of the delivered intent.
// Keys under "gcm.n." make up the notification payload; the other keys form the data map.
package com.google.firebase.messaging

import android.net.Uri
import android.os.Bundle

class RemoteMessage(private val extras: Bundle) {
    fun getData(): Map<String, String> =
        extras.keySet().filter { !it.startsWith("gcm.") && !it.startsWith("google.") }
            .mapNotNull { key -> extras.getString(key)?.let { key to it } }.toMap()

    val notification: Notification?
        get() = if (extras.keySet().any { it.startsWith("gcm.n.") }) Notification(extras) else null

    override fun toString(): String = "RemoteMessage(data=${getData()})"

    class Notification(private val extras: Bundle) {
        val title: String? get() = extras.getString("gcm.n.title")
        val body: String? get() = extras.getString("gcm.n.body")
        val imageUrl: Uri? get() = extras.getString("gcm.n.image")?.let(Uri::parse)
        val link: Uri? get() = extras.getString("gcm.n.link")?.let(Uri::parse)
    }
}
