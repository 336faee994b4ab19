/*
 * Glide module setup that builds an HttpClient with an AppInterceptor and passes an OkHttp URL
 * loader factory wrapping that client to the registry when components are registered.
 */
package app.pellavia.mobile.utils

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader

import glidemodule.BaseGlideModule

import http.HttpClient

import network.AppInterceptor
import network.NetworkProvider

class MyGlideModule : BaseGlideModule() {
    // Loads images through an HTTP client carrying the app's interceptor
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        val lazyInstance = NetworkProvider.lazyInstance
        val builder = HttpClient.Builder()
        val interceptor = AppInterceptor()
        // The interceptor is added before the client is constructed, because the client is created
        // from this builder.
        builder.interceptors.add(interceptor)
        val client = HttpClient(builder)
        registry.l(OkHttpUrlLoader.Factory(client))
    }
}
