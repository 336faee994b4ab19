/*
 * Exposes a ProvidedValue as a property reference to FunctionState.value, reading the receiver's
 * current value on each get.
 */
package lazylist

import kotlin.jvm.internal.PropertyReference0Impl
import runtime.FunctionState
import runtime.ProvidedValue

class ValuePropertyReference(owner: ProvidedValue<*>) :
    PropertyReference0Impl(owner, FunctionState::class.java, "value", "getValue()Ljava/lang/Object;", 0) {

    override fun get(): Any? {
        return (receiver as FunctionState<*>).value
    }
}
