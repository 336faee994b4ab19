package feature.account

/**
 * The sign-in screen.
 */
interface AccountAuth {
    /** What the sign-in screen hands to its host. */
    sealed class Output {
        /** Signed in, or left: close the sign-in screen. */
        object Close : Output()
    }
}
