package app.report3

/**
 * A reportable subject, identified by id and type.
 */
data class ReportSubject(
    val id: String,
    val type: ReferenceKey,
    val title: String,
    // Always null: the value is never stored
    val extra: Nothing?,
    val image: String?
)
