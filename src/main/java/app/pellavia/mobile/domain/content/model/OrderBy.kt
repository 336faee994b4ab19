/*
 * Models the sort options for content lists as OrderBy subtypes, each exposing its request code
 * through OrderByCode.
 */
package app.pellavia.mobile.domain.content.model

/**
 * Represents the available sorting options for content listing.
 */
sealed class OrderBy : OrderByCode {

    class Watching(override val code: String = "watching") : OrderBy()
    class Updates(override val code: String = "updates") : OrderBy()
    class Popularity(override val code: String = "popularity") : OrderBy()
    class Date(override val code: String = "date") : OrderBy()
    class Fresh(override val code: String = "dateAndReleaseYear") : OrderBy()
    class Unknown(override val code: String) : OrderBy()
    class None(override val code: String? = null) : OrderBy()

    companion object {
        /**
         * Matches against each known subtype's default code; null gives None, and any other string
         * is kept in Unknown. Each call returns new instances, which == won't match, so compare
         * with is.
         */
        fun fromCode(code: String?) = when (code) {
            Watching().code -> Watching()
            Updates().code -> Updates()
            Popularity().code -> Popularity()
            Date().code -> Date()
            Fresh().code -> Fresh()
            null -> None()
            else -> Unknown(code)
        }
    }
}
