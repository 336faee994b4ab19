package app.detail.state

data class MoreClick(val name: String, val contentId: String) : DetailAction() {
    /**
     * Same "OnMoreClick" text as MoreClickEvent; equality compares both name and contentId.
     */
    override fun toString(): String = "OnMoreClick(name=$name, contentId=$contentId)"
}
