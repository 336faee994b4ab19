package app.updates

/**
 * The app update screen.
 */
interface UpdateComponent {
    /** What the update screen hands to its host. */
    sealed class Output {
        /** Leave the update screen. */
        object Close : Output()
    }
}
