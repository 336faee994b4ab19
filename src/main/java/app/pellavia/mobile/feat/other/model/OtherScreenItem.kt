/*
 * One section of the other screen: a header followed by its rows, in list order.
 */
package app.pellavia.mobile.feat.other.model

data class OtherScreenItem(
    val header: OtherScreenItemHeader,
    val rows: List<OtherScreenItemRow>
)
