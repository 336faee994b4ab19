/*
 * Sort option whose API code is the fixed string "date". Two instances are equal only when both
 * are DateSort with the same code, and the hash comes from that code alone.
 */
package app.catalog.model

import app.options.ComposeHelpers

class DateSort : ComposeHelpers() {
    
    override val code: String =
        "date"
    
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateSort) return false
        if (code != other.code) return false
        return true
    }
    
    public override fun hashCode(): Int {
        var result: Int = code.hashCode()
        return result
    }
    
    public override fun toString(): String {
        val result: String = "Date(code="+ code +")"
        return result
    }
}
