package schema

import android.content.Context
import app.api.AppApi
import app.runtime.SignatureChecker
import app.runtime.executeWithRetry
import session.SessionDataRequest

class SchemaLoader(
    private val schemaService: AppApi,
    private val context: Context,
) : mc.a {


    init {
        mutableListOf<Any>()
    }

    /**
     * Sends the app's signature hashes to the schema service.
     */

    suspend operator fun invoke() {
        // The hashes are read once, and the same request object is reused for every retry attempt.
        val sessionInformation = SignatureChecker.signatureHashes(context)
        val sessionDataRequest = SessionDataRequest(sessionInformation)

        executeWithRetry(10) {
            schemaService.createSession(sessionDataRequest)
        }

    }

}
