package errors

/**
 * Why the home contents could not be loaded, as the home screen reports it.
 */
sealed class ErrorCause : Exception()

/** The connection was refused or timed out. */
object ConnectionError : ErrorCause()

/** The server's host name could not be resolved. */
object HostNotFoundError : ErrorCause()

/** Any other failure to read the answer. */
object TimeoutError : ErrorCause()

/** The server answered with a 5xx code. */
object ServerError : ErrorCause()

/** A failure with no known cause. */
object UnknownError : ErrorCause()

/** A failed result that carried no exception. */
object DefaultError : ErrorCause()
