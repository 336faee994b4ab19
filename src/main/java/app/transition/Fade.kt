/*
 * Holds the target alpha and animation spec of a fade and compares by value over both fields.
 */
package app.transition

import animation.FloatAnimationSpec

/**
 * Fade effect of a transition: the target alpha and the spec that animates it.
 */
class Fade(
    val alpha: Float,
    val animationSpec: FloatAnimationSpec
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Fade) return false

        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // matches the bit-based Float hashCode used below.
        if (java.lang.Float.compare(alpha, other.alpha) != 0) return false
        if (animationSpec != other.animationSpec) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alpha.hashCode()
        result = 31 * result + animationSpec.hashCode()
        return result
    }

    override fun toString(): String {
        return "Fade(alpha=$alpha, animationSpec=$animationSpec)"
    }
}
