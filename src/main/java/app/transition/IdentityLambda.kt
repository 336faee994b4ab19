/*
 * Returns its argument unchanged; IDENTITY is a shared one-argument instance.
 */
package app.transition

import kotlin.jvm.internal.Lambda

class IdentityLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = p1

    companion object {
        @JvmField
        val IDENTITY = IdentityLambda(1)
    }
}
