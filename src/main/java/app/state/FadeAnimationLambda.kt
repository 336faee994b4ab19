package app.state

import app.anim.FavoriteCardVerticalKeyLambda
import kotlinx.coroutines.CoroutineScope

class FadeAnimationLambda(
    val owner: ComposeOwner,
    val animation: FavoriteCardVerticalKeyLambda,
) : suspend (CoroutineScope) -> Unit {
    // Restarts the animation from 0 towards 1; the running flag is cleared however it ends.
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Resetting to 0 first makes each run start from the beginning, even after an
            // interrupted run.
            owner.animation.l(0f)
            owner.animation.e(1f, animation, block = FloatSyncLambda(owner, 0))
        } finally {
            // This runs even when the animation is cancelled or throws.
            owner.setRunning(false)
        }
    }
}
