package gradient

import android.graphics.Shader
import com.bumptech.glide.d_2
import k1.c_2
import k1.f_2
import l1.l0_2
import l1.o0_2
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class LinearGradientShader(
    val colors: List<*>,
    val tileMode: Int,
    angle: Float
) : o0_2() {
    val stops: List<Float>? = null
    private val angle: Float
    private val angleRadians: Float
    init {
        // Normalizes any angle into [0, 360). For example, -90 becomes 270 and 450 becomes 90.
        this.angle = (angle % 360f + 360f) % 360f
        this.angleRadians = Math.toRadians(this.angle.toDouble()).toFloat()
    }
    public override fun b(size: Long): Shader {
        val (tl, br) = computeEndpoints(size)
        return androidx.compose.ui.graphics.a.g(tileMode, tl.o(), br.o(), colors, stops)
    }

    /**
     * The endpoints are offset symmetrically as (-dx, dy) and (dx, -dy). For example, when
     * f_2.f(size) and f_2.d(size) are both 100 and the angle is 0: diagonal ≈ 141.4,
     * angleFromXAxis = π/4, length = 100, dx = 50, dy = 0.
     */
    fun computeEndpoints(size: Long): Pair<c_2, c_2> {
        val diagonalLength =
            sqrt(f_2.f(size).toDouble().pow(2.0).toFloat() + f_2.d(size).toDouble().pow(2.0).toFloat())

        val angleFromXAxis = acos(f_2.f(size) / diagonalLength)

        // Only the open ranges (90, 180) and (270, 360) mirror the angle. Exactly 90, 180 and 270
        // take the else branch.
        val angleToIntersectionPoint = when {
            angle > 90f && angle < 180f || angle > 270f && angle < 360f -> PI.toFloat() - angleRadians - angleFromXAxis
            else -> angleRadians - angleFromXAxis
        }

        val verticalIntersectionLength =
            abs(cos(angleToIntersectionPoint) * diagonalLength)

        val dx = cos(angleRadians) * verticalIntersectionLength / 2f
        val dy = sin(angleRadians) * verticalIntersectionLength / 2f

        val start = c_2.k(
            d_2.c0(size),
            zc.a.j(-dx, dy)
        )

        val end = c_2.k(
            d_2.c0(size),
            zc.a.j(dx, -dy)
        )

        return c_2(start) to c_2(end)
    }

    /**
     * The normalized angle is compared, so gradients built with 450 and 90 are equal. hashCode
     * uses the same normalized value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinearGradientShader) return false

        if (colors != other.colors) return false
        if (stops != other.stops) return false
        if (angle != other.angle) return false
        if (!l0_2.l(tileMode, other.tileMode)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + angle.hashCode()
        result = 31 * result + tileMode
        return result
    }

    override fun toString(): String {
        return "LinearGradient(colors=$colors, stops=$stops, angle=$angle, tileMode=${l0_2.r(tileMode)})"
    }
}
