/*
 * Converts any Number to Int with toInt, so 2.9 gives 2. The id is never read, so FIRST and SECOND
 * behave the same.
 */
package app.paging.compose

import kotlin.jvm.internal.Lambda

class IntBoxer(val id: Int) : Lambda<Int>(1), Function1<Number, Int> {

    override fun invoke(p1: Number): Int =
        p1.toInt()

    companion object {
        @JvmField
        val FIRST: IntBoxer = IntBoxer(0)
        @JvmField
        val SECOND: IntBoxer = IntBoxer(1)
    }
}
