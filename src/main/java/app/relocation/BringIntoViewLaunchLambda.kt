/*
 * Starts two sibling coroutines in scope. One casts owner.F0() to s_2 and passes its D0 a
 * PlaylistDataResponse of owner, layoutCoordinates and firstBlock. The other calls Z on owner.D0()
 * with owner.C0() and secondBlock. Only the second Job is returned, so cancelling it leaves the
 * first running.
 */
package app.relocation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import compose.layout.t_2
import z.s_2

class BringIntoViewLaunchLambda(
    private val scope: CoroutineScope,
    private val owner: ServiceModules,
    private val layoutCoordinates: t_2,
    private val firstBlock:  ()->Any?,
    private val secondBlock:  ()->Any?) {




     fun start(): Job {
         scope.launch {
             val parent = owner.F0()


                 (parent as s_2).D0(
                    PlaylistDataResponse(
                        owner=owner,layoutCoordinates=layoutCoordinates,block=firstBlock)
                 )

         }

         return  scope.launch{
             //这里注意，当node 为null时，死活不执行 ...
             val parent = owner.D0()
             val node = owner.C0()
             // owner.D0() has already been called here, even when C0() is null.
             if (node == null) return@launch
             parent.Z(node, secondBlock)


         }

    }


}
