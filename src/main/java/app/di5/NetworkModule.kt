/*
 * Builds the shared HTTP stack for Koin: one OkHttp client with an authenticator, a certificate
 * pinner, a default-headers interceptor and 45-second timeouts, wrapped by one Retrofit whose base
 * URL comes from a Koin property. Every API interface bound here is created from that Retrofit, so
 * all of them share its client, headers and converters.
 */
package app.di5

import android.os.Build
import api.reference.ReferenceApi
import app.api.AppApi
import app.api.watchhistory.WatchHistoryApi
import app.data.report.ReportApi
import app.network.EnvironmentConfig
import auth.api.AuthApi
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import favorites.FavoritesService
import z9.DefaultHeadersInterceptor
import z9.CapitalizeUtils.capitalizeFirst
import z9.CapitalizeUtils.json
import okhttp3.Authenticator
import okhttp3.CertificatePinner
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The Authenticator passed to createOkHttpClient is not bound in this module, so another loaded
 * module must supply it.
 */
val networkModule: Module = module {
    single { CertificatePinner.DEFAULT }
    single { createOkHttpClient(get(), get()) }
    single { createRetrofit(get(), getProperty("api_base_endpoint")) }
    single { get<Retrofit>().create(AuthApi::class.java) }
    single { get<Retrofit>().create(AppApi::class.java) }
    single { get<Retrofit>().create(WatchHistoryApi::class.java) }
    single { get<Retrofit>().create(ReferenceApi::class.java) }
    single { get<Retrofit>().create(ReportApi::class.java) }
    single { get<Retrofit>().create(FavoritesService::class.java) }
    single { get<Retrofit>().create(EnvironmentConfig::class.java) }
}

fun createOkHttpClient(authTokenRefresher: Authenticator, pinner: CertificatePinner): OkHttpClient {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    val version = Build.VERSION.SDK_INT

    // A model name such as "Tab é" loses the é in the filter below, because only characters from
    // space through tilde are kept.
    val userAgentString = "okhttp/5.0.0 ($manufacturer;$model; $version) com.example.player 1.6.2 (62)"
    // Header values may only hold printable ASCII characters
    val sanitizedUserAgent = userAgentString.filter { it >= ' ' && it < '\u007f' }

    val deviceManufacturer = Build.MANUFACTURER
    val deviceModel = Build.MODEL

    // startsWith is case-sensitive. Manufacturer "Google" with model "Pixel 7" gives
    // capitalizeFirst("Google") + " Pixel 7". A model that already begins with the exact
    // manufacturer string is used alone, so the manufacturer is not repeated.
    val deviceName = if (deviceModel.startsWith(deviceManufacturer)) {
        capitalizeFirst(deviceModel)
    } else {
        val formattedManufacturer = capitalizeFirst(deviceManufacturer)
        formattedManufacturer + " " + deviceModel
    }

    val builder = OkHttpClient.Builder()

    // OkHttp consults the authenticator when a response comes back 401, so it can retry the
    // request with new credentials.
    builder.authenticator(authTokenRefresher)

    builder.certificatePinner(pinner)

    // Added as an application interceptor, so it runs once per call, before OkHttp's own retry and
    // redirect handling.
    val interceptor = DefaultHeadersInterceptor(sanitizedUserAgent, deviceName)
    builder.addInterceptor(interceptor)

    val timeout = 45L
    builder.connectTimeout(timeout, TimeUnit.SECONDS)

    builder.readTimeout(timeout, TimeUnit.SECONDS)

    builder.writeTimeout(timeout, TimeUnit.SECONDS)

    return builder.build()
}

fun createRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit {
    val retrofitBuilder = Retrofit.Builder()
    // Retrofit rejects a base URL whose path does not end in '/', so api_base_endpoint must end
    // with one.
    retrofitBuilder.baseUrl(baseUrl)

    // Lets service methods return NetworkResponse wrappers that carry HTTP and network errors as
    // values.
    val callAdapterFactory = NetworkResponseAdapterFactory()
    retrofitBuilder.addCallAdapterFactory(callAdapterFactory)

    // Retrofit asks converter factories in the order they were added. Scalars therefore claims
    // String and primitive bodies before the JSON converter sees them, and every other body goes
    // through the shared json instance as application/json.
    val scalarsConverterFactory = ScalarsConverterFactory.create()
    retrofitBuilder.addConverterFactory(scalarsConverterFactory)

    val contentType = "application/json".toMediaType()
    val jsonConverter = json.asConverterFactory(contentType)
    retrofitBuilder.addConverterFactory(jsonConverter)

    retrofitBuilder.client(okHttpClient)

    val retrofit = retrofitBuilder.build()

    return retrofit
}
