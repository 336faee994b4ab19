package app.engine.script

import logging.AppLog

/**
 * Usable anywhere a (String) -> Unit callback is expected.
 */
class CallbackReference(
    val owner: WebViewRequester,
    val kind: Int,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        // Both the result and the error callback only log the received text.
        AppLog.debug(p1)
    }

}
