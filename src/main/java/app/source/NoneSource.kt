package app.source

import app.options.ComposeHelpers

/**
 * Rating source: Any rating source. All instances are equal.
 */
class NoneSource : ComposeHelpers() {
    override val code: String? = null

    override fun equals(other: Any?): Boolean = other is NoneSource

    override fun hashCode(): Int = code.hashCode()
}
