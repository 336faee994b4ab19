package app.pellavia.mobile.domain.references.trailer

/**
 * A content's trailer: the link it plays from.
 */
data class Trailer(val url: String)
