/*
 * Holds one tab's id and its display title.
 */
package app.pellavia.mobile.domain.schema.model

data class TabItemDTO(
    val tabId: String,
    val tabTitle: String
)
