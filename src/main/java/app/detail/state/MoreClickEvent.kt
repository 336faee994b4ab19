package app.detail.state

data class MoreClickEvent(val name: String, val contentId: String) : DetailIntent() {
    /**
     * Same "OnMoreClick" text as MoreClick; distinguish them by type, not by log line.
     */
    override fun toString(): String = "OnMoreClick(name=$name, contentId=$contentId)"
}
