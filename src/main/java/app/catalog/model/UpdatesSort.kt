/*
 * Sort option sent as code "updates". equals accepts only another UpdatesSort with the same code,
 * and hashCode and toString both derive from that one fixed value.
 */
package app.catalog.model

import app.options.ComposeHelpers

class UpdatesSort : ComposeHelpers() {
    
    override val code: String =
        "updates"
    
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdatesSort) return false
        if (code != other.code) return false
        return true
    }
    
    public override fun hashCode(): Int {
        var result: Int = code.hashCode()
        return result
    }
    
    public override fun toString(): String {
        val result: String = "Updates(code="+ code +")"
        return result
    }
}
