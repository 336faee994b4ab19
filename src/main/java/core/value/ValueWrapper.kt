/*
 * Gives a CatalogSearchHeaderPreviewLambda value equality by comparing, hashing and printing the
 * string its value() returns.
 */
package core.value

import app.context.CatalogSearchHeaderPreviewLambda

public class ValueWrapper(private val delegate: CatalogSearchHeaderPreviewLambda) {
    /**
     * value() is called on every check, so results follow whatever it currently returns.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is ValueWrapper) return false
        if (this === other) return true
        return delegate.value() == other.delegate.value()
    }

    override fun hashCode(): Int {
        return delegate.value().hashCode()
    }

    override fun toString(): String {
        return delegate.value()
    }
}
