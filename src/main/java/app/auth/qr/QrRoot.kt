package app.auth.qr

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

/**
 * Signing in a TV: the phone scans the code that the TV shows and authorises it.
 */
interface QrRoot {
    /** The guide, the scanner and the authorisation of a scanned code, the top one shown. */
    val childStack: Value<ChildStack<*, Child>>

    /** A screen of the TV sign-in stack. */
    abstract class Child

    /** What the TV sign-in hands to its host. */
    sealed class Output {
        /** The TV is signed in, or the user left: close the TV sign-in. */
        object Close : Output()
    }
}
