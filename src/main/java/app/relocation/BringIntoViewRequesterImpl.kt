/*
 * Keeps the registered BringIntoViewResponder nodes and forwards a rectangle to each of them in
 * list order, awaiting each call before the next.
 */
package app.relocation

import k1.d_2
import v0.i_2

internal class BringIntoViewRequesterImpl {
    internal val responders = i_2<BringIntoViewResponder>(arrayOfNulls(16))

     suspend fun bringIntoView(rect: d_2) {
        var i = 0
        val size = responders.m()
        // The do-while reads slot 0 before its first test, so an empty list must return here.
        if (size <= 0) return
        val responders = responders.l()
        do {
            (responders[i] as BringIntoViewResponder).bringChildIntoView(rect)
            i++

        } while (i < size)
    }
}
