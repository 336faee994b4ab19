package app.source

import app.options.ComposeHelpers

/**
 * Rating source: Shikimori ratings. All instances are equal.
 */
class ShikimoriSource : ComposeHelpers() {
    override val code: String = "shikimori"

    override fun equals(other: Any?): Boolean = other is ShikimoriSource

    override fun hashCode(): Int = code.hashCode()
}
