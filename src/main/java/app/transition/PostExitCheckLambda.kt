/*
 * A two-argument predicate, shared through one instance, that returns true only when both exit
 * states are equal and both are PostExit.
 */
package app.transition

import kotlin.jvm.internal.Lambda

class PostExitCheckLambda(arity: Int) : Lambda<Boolean>(arity), Function2<Any?, Any?, Boolean> {
    override fun invoke(p1: Any?, p2: Any?): Boolean {
        val first = p1 as ExitState?
        val second = p2 as ExitState?
        return first == second && second == ExitState.PostExit
    }

    companion object {
        @JvmField
        val instance: PostExitCheckLambda = PostExitCheckLambda(2)
    }
}
