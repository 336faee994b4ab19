/*
 * Builds the HTTP stack as Koin singletons: an OkHttpClient, a Retrofit instance on that client,
 * and three service interfaces created from that Retrofit. All services therefore share one client
 * and its timeouts and logging. The base URL comes from the Koin property "api_base_endpoint",
 * which has to be loaded before Retrofit is first resolved.
 */
package app.pellavia.mobile.di

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import app.pellavia.mobile.data.content.service.ContentService
import app.pellavia.mobile.data.reference.service.ReferenceService
import app.pellavia.mobile.data.schema.service.SchemaService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

val networkModule = module {
    single { provideOkHttpClient() }
    // Retrofit requires the base URL to end in "/"; the builder throws otherwise.
    single { provideRetrofit(get(), getProperty("api_base_endpoint")) }
    single { get<Retrofit>().create(ContentService::class.java) }
    single { get<Retrofit>().create(ReferenceService::class.java) }
    single { get<Retrofit>().create(SchemaService::class.java) }
}

fun provideOkHttpClient(): OkHttpClient {
    // BODY logs headers and full bodies of every request and response.
    val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    val timeoutSec = 45L
    // callTimeout caps the whole call at 45 s, even when connecting and reading would each take
    // nearly 45 s.
    return OkHttpClient.Builder()
        .callTimeout(timeoutSec, TimeUnit.SECONDS)
        .connectTimeout(timeoutSec, TimeUnit.SECONDS)
        .readTimeout(timeoutSec, TimeUnit.SECONDS)
        .addInterceptor(logging).build()
}

fun provideRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit {
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()
}
