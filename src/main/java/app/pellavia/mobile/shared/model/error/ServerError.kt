/*
 * Plain value pairing an HTTP status code with a message; equality compares both fields.
 */
package app.pellavia.mobile.shared.model.error

data class ServerError(
    val httpCode: Int,
    val message: String
)
