package ui

object UiHelpers {
    /**
     * The animated stickers that the screens show (empty results, errors, success), fetched ahead
     * so that they show at once.
     */
    fun getStickerUrls(): List<String> = listOf(
        "https://cdn.example/stickers/empty.json",
        "https://cdn.example/stickers/error.json",
        "https://cdn.stickerhost.example/stickers/error.json",
        "https://cdn.app-assets.example/stickers/success.json",
        "https://cdn.app-assets.example/stickers/error.json",
    )
}
