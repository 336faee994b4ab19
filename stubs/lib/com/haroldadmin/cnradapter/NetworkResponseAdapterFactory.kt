// Stand-in for NetworkResponseAdapter (com.haroldadmin.cnradapter), which the registry does not
// serve: lets Retrofit service methods return NetworkResponse<S, E>, suspending or as a Call.
package com.haroldadmin.cnradapter

import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * get accepts only return types of the form Call<NetworkResponse<S, E>> and builds an adapter
 * whose NetworkResponseCall wraps each Retrofit call. Its execute and enqueue hand back a
 * successful Response whose body is the outcome: Success for 2xx, ServerError with the error body
 * decoded where possible, NetworkError for an IOException, and UnknownError otherwise.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != NetworkResponse::class.java || resultType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, resultType)
        val errorType = getParameterUpperBound(1, resultType)
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return NetworkResponseAdapter<Any, Any>(successType, errorConverter)
    }
}

private class NetworkResponseAdapter<S, E>(
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, E>,
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> = NetworkResponseCall(call, successType, errorConverter)
}

private class NetworkResponseCall<S, E>(
    private val delegate: Call<S>,
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, E>,
) : Call<NetworkResponse<S, E>> {

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                callback.onResponse(this@NetworkResponseCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<S>, t: Throwable) {
                callback.onResponse(this@NetworkResponseCall, Response.success(toResult(t)))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<S, E>> {
        val result = try {
            toResult(delegate.execute())
        } catch (t: Throwable) {
            toResult(t)
        }
        return Response.success(result)
    }

    @Suppress("UNCHECKED_CAST")
    private fun toResult(response: Response<S>): NetworkResponse<S, E> {
        if (response.isSuccessful) {
            val body = response.body()
            return when {
                body != null -> NetworkResponse.Success(body, response)
                successType == Unit::class.java -> NetworkResponse.Success(Unit as S, response)
                else -> NetworkResponse.UnknownError(IllegalStateException("Empty response body"))
            }
        }
        val errorBody = response.errorBody()
        val error = try {
            if (errorBody == null || errorBody.contentLength() == 0L) null else errorConverter.convert(errorBody)
        } catch (e: Exception) {
            null
        }
        return NetworkResponse.ServerError(error, response.code(), response)
    }

    private fun toResult(t: Throwable): NetworkResponse<S, E> = when (t) {
        is IOException -> NetworkResponse.NetworkError(t)
        else -> NetworkResponse.UnknownError(t)
    }

    override fun clone(): Call<NetworkResponse<S, E>> = NetworkResponseCall(delegate.clone(), successType, errorConverter)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
