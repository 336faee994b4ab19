package app.pellavia.mobile.utils

/**
 * Joins the parts that are present (not null or blank) with the divider, e.g. "2020 • Drama".
 */
fun createStringWithDivider(divider: String, vararg parts: String?): String =
    parts.filterNot { it.isNullOrBlank() }.joinToString(divider)
