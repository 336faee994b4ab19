/*
 * A semantics lambda that casts its argument to SemanticsTarget; only kind 0 then sets the value
 * to 0, so kind 1 only performs the cast.
 */
package app.data

import semantics.SemanticsSetters
import semantics.SemanticsTarget

class UnitLambda(val kind: Int) : (Any?) -> Unit {
    companion object {
        @JvmField
        val ZERO_ARG = UnitLambda(0)
        @JvmField
        val ONE_ARG = UnitLambda(1)
    }

    override fun invoke(scope: Any?) {
        val target = scope as SemanticsTarget
        if (kind == 0) {
            SemanticsSetters.setValue(target, 0)
        }
    }
}
