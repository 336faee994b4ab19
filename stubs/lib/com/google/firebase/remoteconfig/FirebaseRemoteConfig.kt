// Stand-in for com.google.firebase:firebase-config (Firebase Remote Config, not served by the
// registry). There is no configuration server: a fetch reads the values set on this machine as
// Java system properties named `remote_config.<key>`, and a key with none reads as its static
// default (false).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val activeValues = mutableMapOf<String, String>()

    /** Fetches and activates the newest values; true when new values were activated. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = System.getProperties().stringPropertyNames()
            .filter { it.startsWith(PREFIX) }
            .associate { it.removePrefix(PREFIX) to System.getProperty(it) }
        val changed = fetched != activeValues
        activeValues.clear()
        activeValues.putAll(fetched)
        return Tasks.forResult(changed)
    }

    /** The active value of [key] as a Boolean; false when the key has no active value. */
    fun getBoolean(key: String): Boolean =
        when (activeValues[key]?.lowercase()) {
            "true", "1", "yes", "y", "on" -> true
            else -> false
        }

    companion object {
        private const val PREFIX = "remote_config."

        private val default by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = default
    }
}
