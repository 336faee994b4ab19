// Stand-in for Firebase Installations: there is no installation service here, so the id is
// unknown (null) and the app falls back to the device id it keeps itself.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseInstallations private constructor() {
    val id: Task<String?> get() = Tasks.forResult(null)

    companion object {
        private val instance = FirebaseInstallations()

        @JvmStatic
        fun getInstance(): FirebaseInstallations = instance
    }
}
