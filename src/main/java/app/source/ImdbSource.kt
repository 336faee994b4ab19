package app.source

import app.options.ComposeHelpers

/**
 * Rating source: IMDb ratings. All instances are equal.
 */
class ImdbSource : ComposeHelpers() {
    override val code: String = "imdb"

    override fun equals(other: Any?): Boolean = other is ImdbSource

    override fun hashCode(): Int = code.hashCode()
}
