/*
 * OkHttp interceptor that copies each outgoing request and adds identifying headers before passing
 * it on. Authorization, device ID and family-mode values are read from StoredSettings on every
 * request, so stored changes apply without rebuilding the interceptor, while user agent and device
 * name stay fixed from construction.
 */
package z9

import okhttp3.Interceptor
import okhttp3.Response
import settings.StoredSettings

class DefaultHeadersInterceptor(val userAgent: String, val deviceName: String) : Interceptor {
    val applicationPackage: String = "com.example.client"

    val applicationVersion: String = "1.6.2"

    private val authorizationString: String
        get() = StoredSettings.getStoredString()

    private val deviceId: String
        get() {
            val storedName = StoredSettings.getStoredName()
            if (storedName != null) {
                return storedName
            }
            return "unknown"
        }

    private val familyModeFlag: Boolean
        get() = StoredSettings.getStoredFlag()

    override fun intercept(chain: Interceptor.Chain): Response {
        val newBuilder = chain.request().newBuilder()
        // Authorization is added only when the stored string is non-empty, so a stored "tok" gives
        // "Bearer tok".
        if (authorizationString.length > 0) {
            newBuilder.addHeader("Authorization", "Bearer " + StoredSettings.getStoredString())
        }
        // X-Device-ID is sent only when a device name is stored.
        if (StoredSettings.getStoredName() != null) {
            newBuilder.addHeader("X-Device-ID", deviceId)
        }
        newBuilder.addHeader("User-Agent", userAgent)
        newBuilder.addHeader("X-Family-Mode", familyModeFlag.toString())
        newBuilder.addHeader("X-Application-Package", applicationPackage)
        newBuilder.addHeader("X-Application-Version", applicationVersion)
        newBuilder.addHeader("X-Device-Name", deviceName)
        return chain.proceed(newBuilder.build())
    }
}
