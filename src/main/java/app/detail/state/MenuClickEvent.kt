/*
 * DetailsRoot output that carries a ContentMenuItem onward.
 */
package app.detail.state

import app.pellavia.mobile.feature.details.component.DetailsRootOutput

import app.menu.model.ContentMenuItem

data class MenuClickEvent(val item: ContentMenuItem) : DetailsRootOutput() {
    /**
     * Prints exactly like MenuClick, so the two print identically in logs.
     */
    override fun toString(): String = "OnMenuClick(item=$item)"
}
