/*
 * Sort option sent as code "watching". Its equality is tied to its own class, so an UnknownSort
 * built with "watching" is still not equal to it.
 */
package app.catalog.model

import app.options.ComposeHelpers

class WatchingSort : ComposeHelpers() {
    
    override val code: String =
        "watching"
    
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WatchingSort) return false
        if (code != other.code) return false
        return true
    }
    
    public override fun hashCode(): Int {
        var result: Int = code.hashCode()
        return result
    }
    
    public override fun toString(): String {
        val result: String = "Watching(code="+ code +")"
        return result
    }
}
