// Stand-in for NetworkResponseAdapter (com.haroldadmin.cnradapter), which the registry does not
// serve: the result type of the app's Retrofit calls, with the members the app uses.
package com.haroldadmin.cnradapter

import retrofit2.Response
import java.io.IOException

/**
 * Outcome of one HTTP call: the decoded body, an error answer from the server, a failed
 * connection, or any other failure.
 */
sealed class NetworkResponse<out S, out E> {

    /** A 2xx answer; body is the decoded response body. */
    data class Success<S>(val body: S, val response: Response<*>? = null) : NetworkResponse<S, Nothing>() {
        val code: Int get() = response?.code() ?: 200
    }

    /** A non-2xx answer; body is the decoded error body, if it could be decoded. */
    data class ServerError<E>(val body: E?, val code: Int, val response: Response<*>? = null) : NetworkResponse<Nothing, E>()

    /** The request could not be sent or its answer not read. */
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    /** Any other failure, for example a body that could not be decoded. */
    data class UnknownError(val error: Throwable) : NetworkResponse<Nothing, Nothing>()
}
