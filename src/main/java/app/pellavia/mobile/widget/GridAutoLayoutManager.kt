/*
 * Picks a grid's span count from the space available: each layout pass divides the padded width
 * (vertical) or height (horizontal) by a fixed column width, but only when the size changed or the
 * count is marked stale.
 */
package app.pellavia.mobile.widget

import android.content.Context
import android.content.res.Resources
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class GridAutoLayoutManager(
  context: Context,
  width: Int,
) : GridLayoutManager(context, /* spanCount = */ 2) {
  private var columnWidth: Int = 0
  private var lastWidth: Int = 0
  private var lastHeight: Int = 0
  private val defaultColumnWidth by lazy {
    (48 * Resources.getSystem().displayMetrics.density).toInt()
  }
  private var spanCountStale = true

  override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
    // Here width and height are the current laid-out size, not the constructor argument.
    val viewWidth = width
    val viewHeight = height

    // Only recompute the span count when the view size is valid and something has changed
    if (columnWidth > 0 &&
      viewWidth > 0 &&
      viewHeight > 0 &&
      (
        spanCountStale ||
          lastWidth != viewWidth ||
          lastHeight != viewHeight
        )
    ) {
      val totalSpace = when (orientation) {
        VERTICAL -> viewWidth - paddingRight - paddingLeft
        else -> viewHeight - paddingTop - paddingBottom
      }
      // For example, 1080 px of space with 240 px columns gives 4 spans, and space narrower than
      // one column still gives 1.
      spanCount = max(1, totalSpace / columnWidth)
      spanCountStale = false
    }

    lastWidth = viewWidth
    lastHeight = viewHeight

    super.onLayoutChildren(recycler, state)
  }

  init {
    // A non-positive width falls back to the default column width.
    if (columnWidth != width) {
      // The fallback is 48 dp converted to pixels, for example 144 at density 3.
      columnWidth = if (width > 0) width else defaultColumnWidth
      if (columnWidth > 0) {
        spanCountStale = true
      }
    }
  }
}
