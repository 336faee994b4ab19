package update

/** What the update screen asks of its component. */
internal sealed interface PlaylistActions {
    /** Leave the update screen. */
    data object Close : PlaylistActions

    /** Download and install the new version. */
    data object Update : PlaylistActions
}
