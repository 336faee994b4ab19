/*
 * Each invocation returns a fresh DohClientBuilder wrapping its own newly built OkHttp client, so
 * callers never share builder or client state.
 */
package app.engine.script

import network.DohClientBuilder
import okhttp3.OkHttpClient

object HttpClientFactory : () -> DohClientBuilder {
    override fun invoke(): DohClientBuilder {
        val builder = DohClientBuilder()
        // Redirects are not followed by the resolver's client.
        builder.client(
            OkHttpClient.Builder()
                .followRedirects(false)
                .followSslRedirects(false)
                .build()
        )
        return builder
    }
}
