/*
 * Sort option sent as code "popularity". It is equal only to another PopularitySort, and its hash
 * comes from that fixed code, so all instances hash alike.
 */
package app.catalog.model

import app.options.ComposeHelpers

class PopularitySort : ComposeHelpers() {
    
    override val code: String =
        "popularity"
    
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopularitySort) return false
        if (code != other.code) return false
        return true
    }
    
    public override fun hashCode(): Int {
        var result: Int = code.hashCode()
        return result
    }
    
    public override fun toString(): String {
        val result: String = "Popularity(code="+ code +")"
        return result
    }
}
