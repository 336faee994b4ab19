/*
 * Declares Base64 decode and encode functions that JavaScript code can call on the native side.
 */
package app.pellavia.mobile.data.js

import de.prosiebensat1digital.oasisjsbridge.JsToNativeInterface

interface NativeApi : JsToNativeInterface {

    fun atob(str: String): String

    fun btoa(str: String): String
}
