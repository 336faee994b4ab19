/*
 * Declares Kotlin functions that JavaScript code can call, each taking one string and returning
 * another.
 */
package app.pellavia.mobile.engine

import de.prosiebensat1digital.oasisjsbridge.JsToNativeInterface

interface NativeApi : JsToNativeInterface {
    fun atob(str: String): String
    fun btoa(str: String): String
}
