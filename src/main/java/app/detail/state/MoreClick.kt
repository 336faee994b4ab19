/*
 * DetailsMain output that holds a name and a contentId.
 */
package app.detail.state

import app.pellavia.mobile.feature.details.component.DetailsMain

data class MoreClick(val name: String, val contentId: String) : DetailsMain.Output() {
    /**
     * Prints as OnMoreClick, which is the same text MoreClickEvent prints.
     */
    override fun toString(): String = "OnMoreClick(name=$name, contentId=$contentId)"
}
