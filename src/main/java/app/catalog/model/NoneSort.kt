/*
 * Sort option that carries no API code. Its code is null, so all NoneSort instances are equal to
 * one another.
 */
package app.catalog.model

import app.options.ComposeHelpers

class NoneSort : ComposeHelpers() {
    
    override val code: String? =
        null
    
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoneSort) return false
        if (code != other.code) return false
        return true
    }
    
    public override fun hashCode(): Int {
        // A null code hashes to 0, as shown by toString printing "None(code=null)".
        var result: Int = code?.hashCode() ?: 0
        return result
    }
    
    public override fun toString(): String {
        val result: String = "None(code="+ code +")"
        return result
    }
}
