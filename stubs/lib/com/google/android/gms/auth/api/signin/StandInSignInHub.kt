// Stand-in for Google's sign-in service (play-services-auth's SignInHubActivity needs Google Play
// services and Google's servers): answers the sign-in intent with a signed-in account whose server
// auth code is "google-code:" followed by its e-mail, the form the stand-in server accepts.
package com.google.android.gms.auth.api.signin

import android.content.Intent
import com.google.android.gms.common.api.Status
import org.json.JSONArray
import org.json.JSONObject

object StandInSignInHub {
    /** The result intent of the account chooser when the user picks [email] ([name]). */
    fun answer(email: String, name: String): Intent {
        val account = GoogleSignInAccount.zab(
            JSONObject()
                .put("id", email.hashCode().toString())
                .put("email", email)
                .put("displayName", name)
                .put("serverAuthCode", "google-code:$email")
                .put("expirationTime", Long.MAX_VALUE / 1000)
                .put("obfuscatedIdentifier", email)
                .put("grantedScopes", JSONArray())
                .toString()
        )
        return Intent()
            .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
            .putExtra("googleSignInAccount", account)
    }
}
