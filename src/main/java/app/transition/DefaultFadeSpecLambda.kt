/*
 * Builds a fixed content transform from tween-based specs; the shared DEFAULT instance holds no
 * state, so it can be reused.
 */
package app.transition

import animcore.AnimSpecs
import contenttransform.ContentTransforms

/** Default content transform: fade and scale in after a short delay, fade out quickly. */
class DefaultFadeSpecLambda : (ContentScope) -> ContentTransformSpec {

    fun createTransform(): ContentTransformSpec {
        // The entering side adds two specs that share the tween(220, 90) arguments, one of them
        // with 0.92f, and the exiting side uses a shorter tween(90, 0).
        return ContentTransforms.combine(
            androidx.compose.animation.b_2.c(AnimSpecs.tween(220, 90, null, 4), 2)
                .plus(androidx.compose.animation.b_2.e(AnimSpecs.tween(220, 90, null, 4), 0.92f)),
            androidx.compose.animation.b_2.d(AnimSpecs.tween(90, 0, null, 6), 2),
        )
    }

    /**
     * The scope is never read, so every call returns a fresh but identical transform.
     */
    override fun invoke(scope: ContentScope): ContentTransformSpec = createTransform()

    companion object {
        @JvmField
        val DEFAULT = DefaultFadeSpecLambda()
    }
}
