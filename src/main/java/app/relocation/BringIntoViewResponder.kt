/*
 * The node joins its requester's responders list when r0 runs and leaves it when s0 runs. While it
 * is listed, requester calls reach bringChildIntoView, which hands childBounds to Z on the D0()
 * parent for the C0() rectangle.
 */
package app.relocation

import k1.d_2

internal class BringIntoViewResponder(
                                      var requester:BringIntoViewRequesterImpl
) : BringIntoViewNode() {


    suspend fun bringChildIntoView(childBounds: d_2) {
        val parent = D0()
        val rect = C0()
        if (rect==null)  return
        parent.Z(rect){
            childBounds
        }


    }


    override fun r0() {
        updateRequester(
            requester = requester


        )
    }

    override fun s0() {
        detachRequester()
    }
    fun detachRequester() {
        if (requester is BringIntoViewRequesterImpl) {
            requester.responders.r(this)
        }
    }

    fun updateRequester(
        requester: BringIntoViewRequesterImpl,
    ) {
        // Detaching first keeps this node from being added twice when the requester is set again.
        detachRequester()
        if (requester is BringIntoViewRequesterImpl) {
            requester.responders.c(this)
        }
        this@BringIntoViewResponder.requester = requester
    }
}
