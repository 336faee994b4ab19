/*
 * Declares functions implemented in JavaScript that Kotlin calls as suspending methods, exchanging
 * strings and JSON objects.
 */
package app.pellavia.mobile.engine

import de.prosiebensat1digital.oasisjsbridge.JsonObjectWrapper
import de.prosiebensat1digital.oasisjsbridge.NativeToJsInterface

interface MvlApi : NativeToJsInterface {
    suspend fun parse(): String
    suspend fun retrieveContent(config: JsonObjectWrapper): JsonObjectWrapper
}
