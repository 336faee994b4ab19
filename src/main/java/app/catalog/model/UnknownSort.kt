package app.catalog.model

import app.options.ComposeHelpers

/**
 * Sort option holding whatever code it is given at construction. Two UnknownSorts are equal when
 * their codes match, and one never equals a named sort class that has the same code.
 */
class UnknownSort(
    override val code: String
) : ComposeHelpers() {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnknownSort) return false
        if (code != other.code) return false
        return true
    }
    
    public override fun hashCode(): Int {
        var result: Int = code.hashCode()
        return result
    }
    
    public override fun toString(): String {
        val result: String = "Unknown(code="+ code +")"
        return result
    }
}
