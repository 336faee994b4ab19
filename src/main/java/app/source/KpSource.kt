package app.source

import app.options.ComposeHelpers

/**
 * Rating source: Kinopoisk ratings. All instances are equal.
 */
class KpSource : ComposeHelpers() {
    override val code: String = "kp"

    override fun equals(other: Any?): Boolean = other is KpSource

    override fun hashCode(): Int = code.hashCode()
}
