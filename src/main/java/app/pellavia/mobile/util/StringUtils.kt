package app.pellavia.mobile.util

/**
 * Joins the parts that are present and not blank with [separator]; "" when none is.
 */
fun joinWithSeparator(separator: String, vararg parts: String?): String =
    parts.filterNot { it.isNullOrBlank() }.joinToString(separator)
