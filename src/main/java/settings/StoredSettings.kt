package settings

/**
 * Values that every API request carries in its headers, kept in memory so the HTTP interceptor
 * can read them without waiting on storage: the access token, the device id and the family-mode
 * flag.
 */
object StoredSettings {
    @Volatile
    private var accessToken: String = ""

    @Volatile
    private var deviceId: String? = null

    @Volatile
    private var familyMode: Boolean = false

    /** The access token, or "" when signed out. */
    fun getStoredString(): String = accessToken

    fun setStoredString(value: String) {
        accessToken = value
    }

    /** The device id, or null while none is known. */
    fun getStoredName(): String? = deviceId

    fun setStoredName(value: String?) {
        deviceId = value
    }

    /** Whether family mode is on. */
    fun getStoredFlag(): Boolean = familyMode

    fun setStoredFlag(value: Boolean) {
        familyMode = value
    }
}
