package app.pellavia.mobile.media.widget.ytoverlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The tapped side of the double-tap overlay: a shaded arc over the left or right part of the
 * player, and within it a circle that grows from the tap from [minRadius] to [maxRadius].
 */
class CircleClipTapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x30FFFFFF }
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x40FFFFFF }
    private val shape = Path()
    private var isLeft = true
    private var cx = 0f
    private var cy = 0f

    val minRadius: Float get() = 30 * resources.displayMetrics.density
    val maxRadius: Float get() = 400 * resources.displayMetrics.density
    var currentRadius = 0f

    fun updatePosition(x: Float, y: Float, forward: Boolean) {
        cx = x
        cy = y
        isLeft = !forward
        updateShape()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShape()
    }

    // The side's part, 35 % of the width, bulging towards the middle.
    private fun updateShape() {
        val w = width.toFloat()
        val h = height.toFloat()
        val edge = if (isLeft) 0f else w
        val inner = if (isLeft) w * 0.35f else w * 0.65f
        val bulge = if (isLeft) w * 0.1f else -w * 0.1f
        shape.reset()
        shape.moveTo(edge, 0f)
        shape.lineTo(inner, 0f)
        shape.quadTo(inner + bulge, h / 2, inner, h)
        shape.lineTo(edge, h)
        shape.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.clipPath(shape)
        canvas.drawPath(shape, backgroundPaint)
        canvas.drawCircle(cx, cy, currentRadius, circlePaint)
        canvas.restore()
    }
}
