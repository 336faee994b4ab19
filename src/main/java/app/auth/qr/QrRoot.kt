package app.auth.qr

/**
 * Signing in a TV: the phone scans the code that the TV shows and authorises it.
 */
interface QrRoot {
    /** A screen of the TV sign-in stack. */
    abstract class Child

    /** What the TV sign-in hands to its host. */
    sealed class Output {
        /** The TV is signed in, or the user left: close the TV sign-in. */
        object Close : Output()
    }
}
