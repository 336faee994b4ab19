/*
 * Two lambdas share one class and are picked by id: id 0 reads the vertical or horizontal size of
 * the MeasuredGridItem at an index of source, and any other id sets a layer scope's alpha.
 */
package app.compose

import graphics.LayerScope
import graphics.ReusableLayerScope

class FlagSelector(
    val source: Any?,
    val id: Int,
    val flag: Boolean,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (id) {
        0 -> {
            val index = (value as Number).toInt()
            if (flag) {
                ((source as List<*>)[index] as MeasuredGridItem).verticalSize
            } else {
                ((source as List<*>)[index] as MeasuredGridItem).horizontalSize
            }
        }
        else -> {
            val scope = value as LayerScope
            // With flag set, alpha is fixed at 1; otherwise source is called on every invocation
            // to read the current alpha.
            val alpha = if (flag) 1.0f else ((source as Function0<*>).invoke() as Number).toFloat()
            (scope as ReusableLayerScope).setAlpha(alpha)
            Unit
        }
    }
}
