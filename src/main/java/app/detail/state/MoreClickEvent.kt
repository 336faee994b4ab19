/*
 * DetailsRoot output that holds the same name and contentId pair as MoreClick.
 */
package app.detail.state

import app.pellavia.mobile.feature.details.component.DetailsRootOutput

data class MoreClickEvent(val name: String, val contentId: String) : DetailsRootOutput() {
    /**
     * Prints exactly like MoreClick, so the two share a single log label.
     */
    override fun toString(): String = "OnMoreClick(name=$name, contentId=$contentId)"
}
