/*
 * Builds and holds the player's data source factories for the whole process, each created lazily
 * on first use and then reused. createCacheDataSourceFactory puts a read-only cache in front of a
 * network factory. That network factory uses a Cronet engine when one can be created and otherwise
 * a default HTTP stack. The cache lives in a downloads folder under external app storage, or
 * internal files when that is absent, and is indexed through a database helper. Every public
 * accessor is synchronized on the object, so concurrent first calls still build only one instance.
 */
package app.player

import android.content.Context
import cronet.CronetDataSourceFactory
import cronet.CronetHelper
import database.DatabaseHelper
import database.DatabaseProvider
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.Executors
import logging.AppLog
import mediacache.Cache
import mediacache.CacheDataSourceFactory
import mediacache.LruCacheEvictor
import mediacache.SimpleCache
import tasks.bridge.ContextDataSourceFactory
import tasks.bridge.DataSourceFactory
import tasks.bridge.DefaultHttpDataSourceFactory
import tasks.bridge.FileDataSourceFactory
import tasks.bridge.HttpDataSourceFactory

object MediaCacheProvider {

    private const val USER_AGENT =
        "Mozilla/5.0 (Linux; Android 11; RMX1931) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Mobile Safari/537.36"

    private var databaseProvider: DatabaseHelper? = null
    private var cache: SimpleCache? = null

    private var networkDataSourceFactory: HttpDataSourceFactory? = null
    private var cacheDataSourceFactory: CacheDataSourceFactory? = null

    private var cacheDir: File? = null

    @Synchronized
    fun createCacheDataSourceFactory(context: Context): DataSourceFactory {
        // The first call fixes the factory, and the contexts passed on later calls are not used.
        if (cacheDataSourceFactory == null) {
            val upstreamFactory = createNetworkDataSourceFactory(context)
            cacheDataSourceFactory = createCacheDataSourceFactory(
                context,
                getCache(context),
                upstreamFactory
            )
        }
        return cacheDataSourceFactory as DataSourceFactory
    }

    @Synchronized
    private fun getDatabaseProvider(context: Context): DatabaseProvider {
        if (databaseProvider == null) {
            // The application context keeps this long-lived helper from holding on to an activity.
            databaseProvider = DatabaseHelper(context.applicationContext, "exoplayer_internal.db", null,1)
        }
        return databaseProvider as DatabaseProvider
    }

    @Synchronized
    fun getCache(context: Context): Cache {
        if (cache == null) {
            val downloadContentDirectory = File(getStorageDir(context), "downloads")
            cache = SimpleCache(
                downloadContentDirectory,
                LruCacheEvictor(),
                getDatabaseProvider(context)
            )
        }
        return cache as Cache
    }

    @Synchronized
    fun getStorageDir(context: Context) : File? {
        if (cacheDir == null) {
            // getExternalFilesDir returns null when shared storage is unavailable, so app-private
            // internal storage is the fallback.
            cacheDir = context.getExternalFilesDir(null) ?: context.filesDir
        }

        return cacheDir
    }

    @Synchronized
    fun createNetworkDataSourceFactory(context: Context): DataSourceFactory {
        if (networkDataSourceFactory == null) {
            // A null engine leaves the factory null, and the code falls through to the default
            // stack below.
            val cronetEngine = CronetHelper.createEngine(context.applicationContext)

            if (cronetEngine != null) {
                AppLog.d("Use cronet data source")
                networkDataSourceFactory =  CronetDataSourceFactory(
                    cronetEngine,
                    Executors.newSingleThreadExecutor()
                ).apply {
                    userAgent = USER_AGENT
                    readTimeoutMs = 16000
                    connectTimeoutMs = 16000
                    resetTimeoutOnRedirects = true
                    handleSetCookieRequests = true

                }
            }

            if (networkDataSourceFactory == null) {
                AppLog.d("Use default data source")
                val cookieManager = CookieManager()
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                // Installing a default CookieHandler makes the platform HTTP stack keep cookies
                // for the whole process, accepting them only from the server that was requested.
                CookieHandler.setDefault(cookieManager)

                networkDataSourceFactory = DefaultHttpDataSourceFactory().apply {
                    userAgent = USER_AGENT
                    // These timeouts are half the 16000 ms set for Cronet.
                    connectTimeoutMs = 8000
                    readTimeoutMs = 8000
                    allowCrossProtocolRedirects = true
                }
            }
        }
        return networkDataSourceFactory as DataSourceFactory
    }

    private fun createCacheDataSourceFactory(
        context: Context,
        cache: Cache,
        networkDataSourceFactory: DataSourceFactory
    ) =

        CacheDataSourceFactory().apply {
            // Cache hits are read from files. Misses go through the context wrapper to the network
            // factory and are not stored.
            this.cache = cache
            cacheReadDataSourceFactory = FileDataSourceFactory()
            upstreamDataSourceFactory = ContextDataSourceFactory(
                context.applicationContext,
                networkDataSourceFactory
            )
            // No write sink, so the cache is only read from
            cacheWriteDataSinkFactory = null
            cacheIsReadOnly = true
            flags = 2

        }


}
