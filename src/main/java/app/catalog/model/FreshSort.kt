/*
 * Sort option sent as code "dateAndReleaseYear" and used as the default order in FilterRequest.
 * Equality needs the same class and code, so it never equals another ComposeHelpers subclass that
 * carries this code.
 */
package app.catalog.model

import app.options.ComposeHelpers

class FreshSort : ComposeHelpers() {
    
    override val code: String =
        "dateAndReleaseYear"
    
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreshSort) return false
        if (code != other.code) return false
        return true
    }
    
    public override fun hashCode(): Int {
        var result: Int = code.hashCode()
        return result
    }
    
    public override fun toString(): String {
        val result: String = "Fresh(code="+ code +")"
        return result
    }
}
