/*
 * Holds a shared lenient Json configuration and a helper that upper-cases the first character of a
 * string.
 */
package z9

import kotlinx.serialization.json.Json

object CapitalizeUtils {
    @JvmField
    val json: Json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        explicitNulls = false
        allowStructuredMapKeys = true
    }

    fun capitalizeFirst(str: String?): String {
        // Null and empty input both return an empty string; "abc" becomes "Abc".
        if (str == null || str.length == 0) {
            return ""
        }
        val firstChar = str[0]
        if (Character.isUpperCase(firstChar)) {
            return str
        }
        val upperChar = Character.toUpperCase(firstChar)
        val rest = str.substring(1)
        return upperChar + rest
    }
}
