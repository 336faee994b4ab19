/*
 * Supplies a shared no-argument callback whose invoke has no effect; INSTANCE is built with arity
 * 0.
 */
package app.ui.scaffold

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Callback that does nothing. */
class EmptyAction(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyAction(0)
    }
}
