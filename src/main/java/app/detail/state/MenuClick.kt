package app.detail.state

import app.menu.model.ContentMenuItem

data class MenuClick(val item: ContentMenuItem) : DetailAction() {
    /**
     * Prints "OnMenuClick", the same text as MenuClickEvent, so logs can't tell them apart.
     */
    override fun toString(): String = "OnMenuClick(item=$item)"
}
