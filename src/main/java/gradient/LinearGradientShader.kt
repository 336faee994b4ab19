/*
 * Paints a linear gradient at a fixed angle across whatever size the brush is drawn into. The
 * angle is normalized once at construction. Each createShader call derives start and end points
 * from the current size through computeEndpoints, then passes them with colors, stops and tileMode
 * to Compose's LinearGradientShader factory. equals, hashCode and toString all use the same four
 * values.
 */
package gradient

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class LinearGradientShader(
    val colors: List<Color>,
    val tileMode: TileMode,
    angle: Float
) : ShaderBrush() {
    /**
     * Always null in this class, so the factory receives null stops and equals and hashCode
     * compare it as null.
     */
    val stops: List<Float>? = null
    private val angle: Float
    private val angleRadians: Float
    init {
        // Kotlin's % keeps the sign of the dividend, so adding 360 and taking % again maps any
        // input into [0, 360): -90 gives 270 and 450 gives 90.
        this.angle = (angle % 360f + 360f) % 360f
        this.angleRadians = Math.toRadians(this.angle.toDouble()).toFloat()
    }
    override fun createShader(size: Size): Shader {
        val (tl, br) = computeEndpoints(size)
        return androidx.compose.ui.graphics.LinearGradientShader(tl, br, colors, stops, tileMode)
    }

    /**
     * The endpoints are offset symmetrically as (-dx, dy) and (dx, -dy). For example, when
     * size.width and size.height are both 100 and the angle is 0: diagonal ≈ 141.4,
     * angleFromXAxis = π/4, length = 100, dx = 50, dy = 0.
     */
    fun computeEndpoints(size: Size): Pair<Offset, Offset> {
        val diagonalLength =
            sqrt(size.width.toDouble().pow(2.0).toFloat() + size.height.toDouble().pow(2.0).toFloat())

        // For a 200 by 100 size the diagonal is about 223.6 and acos(200 / 223.6) is about 0.46
        // rad, roughly 26.6 degrees.
        val angleFromXAxis = acos(size.width / diagonalLength)

        val angleToIntersectionPoint = when {
            // Only angles strictly inside the second or fourth quadrant are mirrored; exact
            // multiples of 90 take the else branch.
            angle > 90f && angle < 180f || angle > 270f && angle < 360f -> PI.toFloat() - angleRadians - angleFromXAxis
            else -> angleRadians - angleFromXAxis
        }

        val verticalIntersectionLength =
            abs(cos(angleToIntersectionPoint) * diagonalLength)

        // The y offsets are negated at start and end because screen y grows downward, so an angle
        // of 90 runs from the bottom edge toward the top.
        val dx = cos(angleRadians) * verticalIntersectionLength / 2f
        val dy = sin(angleRadians) * verticalIntersectionLength / 2f

        val start = size.center + Offset(-dx, dy)

        val end = size.center + Offset(dx, -dy)

        return start to end
    }

    /**
     * Compares the normalized angle, so brushes built with 90 and 450 are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinearGradientShader) return false

        if (colors != other.colors) return false
        if (stops != other.stops) return false
        if (angle != other.angle) return false
        if (tileMode != other.tileMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + angle.hashCode()
        result = 31 * result + tileMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "LinearGradient(colors=$colors, stops=$stops, angle=$angle, tileMode=$tileMode)"
    }
}
