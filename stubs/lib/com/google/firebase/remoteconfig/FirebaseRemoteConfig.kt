// Stand-in for com.google.firebase:firebase-config (Firebase Remote Config, not served by the
// registry). There is no configuration server: a fetch finds no new values, and every key reads
// as its static default until a value is activated.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val activeValues = mutableMapOf<String, String>()

    /** Fetches and activates the newest values; true when new values were activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** The active value of [key] as a Boolean; false when the key has no active value. */
    fun getBoolean(key: String): Boolean =
        when (activeValues[key]?.lowercase()) {
            "true", "1", "yes", "y", "on" -> true
            else -> false
        }

    companion object {
        private val default by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = default
    }
}
