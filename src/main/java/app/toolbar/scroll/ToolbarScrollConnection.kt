/*
 * Splits nested scroll and fling amounts between toolbarState.scrollState and offsetY, with kind
 * picking one of two rules. For kind 0, pre-scroll lets a positive delta move only the offset, and
 * post-scroll hands any leftover positive delta to scrollState. For other kinds, pre-scroll
 * handles both directions and post-scroll returns c_2.b. Velocity goes to toolbarState.fling in
 * onPostFling for kind 0 and in onPreFling for other kinds.
 */
package app.toolbar.scroll

import app.core3.AppDependencies
import app.view.compat.ValueUtils
import k1.c_2
import offset.OffsetAccumulator
import t0.v1_2
import util.ContextUtils
import v2.p_2
import z.y_2

class ToolbarScrollConnection(
    private val offsetY: v1_2<Int>,
    private val toolbarState: ToolbarState,
    private val flingBehavior: y_2,
    // Selects which of the two scroll behaviours this connection applies
    private val kind: Int
) : u1.a {
    /**
     * Every over-scroll amount computed below is handed to accumulate on this object, never
     * written to offsetY directly.
     */
    private val offsetAccumulator = OffsetAccumulator(offsetY)

    override fun onPostScroll(consumed: Long, available: Long, source: Int): Long =
        when (kind) {
            0 -> {
            if (c_2.h(available) > 0f) {
                val y = toolbarState.scrollState.b(c_2.h(available))
                ContextUtils.offsetOf(0f, y)
            } else {
                val y = 0f
                ContextUtils.offsetOf(0f, y)
            }
            }
            else -> {
                c_2.b
            }
        }

    override fun onPreScroll(available: Long, source: Int): Long =
        when (kind) {
            0 -> {
            if (c_2.h(available) > 0f) {
                // With h = c_2.h(available), the over-scroll is capped at -offsetY. For example,
                // offsetY -30 and h 50 give overScroll 30, and only those 30 are reported
                // consumed.
                val overScroll = (c_2.h(available)).coerceAtMost(
                    -offsetY.value.toFloat()
                )
                offsetAccumulator.accumulate(overScroll)
                ContextUtils.offsetOf(0f, overScroll)
            } else {
                val scrollByOffset = toolbarState.scrollState.b(c_2.h(available))
                // The part scrollState did not take is limited to -maxOffset() - offsetY. For
                // example, h -40 with scrollState taking -10, maxOffset 100 and offsetY -80: -30
                // is raised to -20, and -30 in total is reported consumed.
                val overScroll = (c_2.h(available) - scrollByOffset).coerceAtLeast(
                    -toolbarState.maxOffset() - offsetY.value.toFloat()
                )
                offsetAccumulator.accumulate(overScroll)
                ContextUtils.offsetOf(0f, overScroll + scrollByOffset)
            }
            }
            else -> {
            val maxOffset = toolbarState.maxOffset()
            val offset = offsetY.value.toFloat()
            if (c_2.h(available) < 0) {
                val scrollByOffset = toolbarState.scrollState.b(c_2.h(available) )
                val overScroll = (c_2.h(available) - scrollByOffset).coerceAtLeast(
                    -maxOffset - offset
                )
                offsetAccumulator.accumulate(overScroll)
                ContextUtils.offsetOf(0f, overScroll + scrollByOffset)
            } else {
                // Here the offset moves first and scrollState.b gets only the rest. For example, h
                // 50 with offset -30 gives overScroll 30 and passes 20 on.
                val overScroll = (c_2.h(available) ).coerceAtMost(
                    -offset
                )
                offsetAccumulator.accumulate(overScroll)
                val scrollByOffset = toolbarState.scrollState.b(c_2.h(available) - overScroll)
                ContextUtils.offsetOf(0f, overScroll + scrollByOffset)
            }
            }
        }

    override suspend fun onPreFling(available: Long): p_2 {
        when (kind) {
            0 -> {
            val left = ValueUtils.unspecifiedOffset()
            return left
            }
            else -> {
            // Positive velocity goes to toolbarState.fling, and whatever it does not use is
            // returned. Non-positive velocity counts as fully used, so a zero velocity is left.
            val consumed = if (p_2.f(
                    available
                ) > 0f
            ) {
                toolbarState.fling(flingBehavior, p_2.f(available))
            } else p_2.f(
                available
            )
            val left = p_2(
                AppDependencies.velocityOf(
                    0f, p_2.f(available) - consumed
                )
            )
            return left
            }
        }

    }

    override suspend fun onPostFling(consumed: Long, available: Long): p_2 {
            when (kind) {
            0 -> {
            // Same velocity split as onPreFling uses for other kinds.
            val consumed = if (p_2.f(
                    available
                ) > 0f
            ) {
                toolbarState.fling(flingBehavior, p_2.f(available))
            } else p_2.f(
                available
            )
            val left = p_2(
                AppDependencies.velocityOf(
                    0f, p_2.f(available) - consumed
                )
            )
            return left
            }
            else -> {
            val left = ValueUtils.unspecifiedSize()
            return left
            }
        }
    }
}
