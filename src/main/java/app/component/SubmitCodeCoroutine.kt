/*
 * Passes the entered code to the handler only when the code is non-empty, so an empty field
 * triggers no callback.
 */
package app.component

import androidx.compose.runtime.MutableState
import app.auth.qr.CodeReceivedHandler

internal class SubmitCodeCoroutine(
    private val submitter: CodeReceivedHandler,
    private val codeState: MutableState<String>,
) {
    fun run() {
        if (codeState.value.length > 0) {
            val code = codeState.value
            submitter.onCodeReceived(code)
        }
    }
}
