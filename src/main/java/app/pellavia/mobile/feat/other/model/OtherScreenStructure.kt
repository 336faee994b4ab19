package app.pellavia.mobile.feat.other.model

/**
 * The other screen's sections in display order: each header with its rows.
 */
data class OtherScreenStructure(
    val items: List<OtherScreenItem>
)
