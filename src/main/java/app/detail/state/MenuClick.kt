/*
 * DetailsMain output that carries a ContentMenuItem.
 */
package app.detail.state

import app.pellavia.mobile.feature.details.component.DetailsMain

import app.menu.model.ContentMenuItem

data class MenuClick(val item: ContentMenuItem) : DetailsMain.Output() {
    /**
     * Prints as OnMenuClick, which is the same text MenuClickEvent prints.
     */
    override fun toString(): String = "OnMenuClick(item=$item)"
}
