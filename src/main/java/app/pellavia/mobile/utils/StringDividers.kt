package app.pellavia.mobile.utils

/**
 * Joins the non-blank parts with this string between them: " • ".createStringWithDivider("USA", "2020")
 * gives "USA • 2020", and a single part comes back alone.
 */
fun String.createStringWithDivider(vararg parts: String?): String =
    parts.filterNot { it.isNullOrBlank() }.joinToString(this)
