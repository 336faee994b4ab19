package feature.account

/**
 * What the sign-in screen does on a label of the application store.
 */
enum class SignInEvent {
    /** Open Google's account chooser. */
    Start,

    /** Signing in failed: tell the user. */
    Failure,

    /** Signed in: close the screen. */
    Dismiss,
}
