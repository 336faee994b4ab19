package mediainfo

/** What the player's media item carries about the title it plays. */
data class MediaItemTag(
    val mediaId: String,
    val title: String,
    val subtitle: String,
    val mediaArt: String,
    val stream: String,
)
