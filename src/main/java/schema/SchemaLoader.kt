/*
 * Builds a SessionDataRequest from SignatureChecker.signatureHashes for the given context and
 * passes schemaService.createSession for it to executeWithRetry with 10. loadCrossrefMessages, the
 * ApplicationRepository entry point, only delegates to invoke.
 */
package schema

import android.content.Context
import app.api.AppApi
import app.application.ApplicationRepository
import app.runtime.SignatureChecker
import app.runtime.executeWithRetry
import session.SessionDataRequest

class SchemaLoader(
    private val schemaService: AppApi,
    private val context: Context,
) : ApplicationRepository {


    init {
        mutableListOf<Any>()
    }

    /**
     * Sends the app's signature hashes to the schema service.
     */

    override suspend fun loadCrossrefMessages() = invoke()

    suspend operator fun invoke() {
        // The hashes are computed once before the retry block, so every attempt sends the same
        // request.
        val sessionInformation = SignatureChecker.signatureHashes(context)
        val sessionDataRequest = SessionDataRequest(sessionInformation)

        executeWithRetry(10) {
            schemaService.createSession(sessionDataRequest)
        }

    }

}
