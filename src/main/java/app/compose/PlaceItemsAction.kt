/*
 * Places every measured placeable of a batch of items into an ItemPlacementScope, treating the
 * items as MeasuredGridItem for id 0 and as MeasuredListItem for any other id. For each placeable
 * it takes the item's offset, adds a running placement animation's delta (grid only), mirrors the
 * result along the main axis for reversed layouts, adds the item's visual offset and places it.
 * Offsets are Longs whose high 32 bits and low 32 bits are read as the two coordinates. Each sum
 * is done half by half and the two results are handed to c_2.d. Items must already be positioned
 * when this runs.
 */
package app.compose

import com.bumptech.glide.c_2
import itemlist.MeasuredListItem
import layout.ItemPlacementScope
import layout.MeasuredPlaceable
import placement.ItemPlacementAnimation
import runtime.MutableValueHolder

class PlaceItemsAction(
    list: ArrayList<*>,
    val state: MutableValueHolder,
    val id: Int,
) : Function1<ItemPlacementScope, Unit> {

    val items: List<*> = list

    override fun invoke(scope: ItemPlacementScope) {
        when (id) {
            0 -> {
                val size = items.size
                for (i in 0 until size) {
                    val item = items[i] as MeasuredGridItem
                    // Int.MIN_VALUE in mainAxisLayoutSize marks an item that was never positioned;
                    // the first such item aborts with IllegalArgumentException, after the items
                    // before it in the list have already been placed.
                    if (item.mainAxisLayoutSize == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }
                    val placeables = item.placeables
                    val placeableCount = placeables.size
                    for (index in 0 until placeableCount) {
                        val placeable = placeables[index] as MeasuredPlaceable
                        val isVertical = item.isVertical
                        // The lower bound is moved back by the placeable's main-axis size, so a
                        // placeable only counts as before the visible range once its far edge has
                        // passed it; e.g. minMainAxisOffset 0 and height 50 give -50.
                        val minOffset = item.minMainAxisOffset - (if (isVertical) placeable.height else placeable.width)
                        val maxOffset = item.maxMainAxisOffset
                        var offset = item.offset
                        // Animations are found by item key, then by placeable index; an empty info
                        // map, a missing key or null animations all leave animation null and the
                        // offset untouched.
                        val infos = item.animator.itemInfos
                        var animation: ItemPlacementAnimation? = null
                        if (infos.size != 0) {
                            val info = infos.get(item.key) as ItemAnimationInfo?
                            if (info != null) {
                                val animations = info.animations
                                if (animations != null) {
                                    animation = animations[index]
                                }
                            }
                        }
                        if (animation != null) {
                            // Example: offset halves (10, 200) and delta halves (0, -30) give
                            // moved halves (10, 170).
                            val delta = animation.delta()
                            val moved = c_2.d(
                                (offset shr 32).toInt() + (delta shr 32).toInt(),
                                (offset and 0xffffffffL).toInt() + (delta and 0xffffffffL).toInt(),
                            )
                            // Stop the animation once both ends lie outside the visible bounds.
                            if (item.mainAxis(offset) <= minOffset && item.mainAxis(moved) <= minOffset ||
                                item.mainAxis(offset) >= maxOffset && item.mainAxis(moved) >= maxOffset
                            ) {
                                animation.stop()
                            }
                            // The animated position is still used for this frame even when the
                            // animation was just stopped.
                            offset = moved
                        }
                        // Mirror the position along the main axis when the layout is reversed.
                        if (item.reverseLayout) {
                            // Only the main-axis half is mirrored, the low half for vertical items
                            // and the high half for horizontal ones; e.g. layout size 1000, y 100
                            // and height 50 give y 850.
                            val x: Int
                            if (isVertical) {
                                x = (offset shr 32).toInt()
                            } else {
                                x = item.mainAxisLayoutSize - (offset shr 32).toInt() -
                                    (if (isVertical) placeable.height else placeable.width)
                            }
                            offset = c_2.d(
                                x,
                                if (isVertical) {
                                    item.mainAxisLayoutSize - (offset and 0xffffffffL).toInt() -
                                        (if (isVertical) placeable.height else placeable.width)
                                } else {
                                    (offset and 0xffffffffL).toInt()
                                },
                            )
                        }
                        // The visual offset is added after mirroring, so it is never mirrored
                        // itself.
                        val visualOffset = item.visualOffset
                        val position = c_2.d(
                            (offset shr 32).toInt() + (visualOffset shr 32).toInt(),
                            (offset and 0xffffffffL).toInt() + (visualOffset and 0xffffffffL).toInt(),
                        )
                        // The placement call depends only on isVertical; both calls receive the
                        // same position and remaining arguments.
                        if (isVertical) {
                            ItemPlacementScope.placeAbsolute(scope, placeable, position, null, 6)
                        } else {
                            ItemPlacementScope.placeRelative(scope, placeable, position, null, 6)
                        }
                    }
                }
                state.value
            }
            else -> {
                // The list branch follows the grid path without placement animations, and it reads
                // a separate offset for each placeable through offsetAt rather than one offset for
                // the whole item.
                val size = items.size
                for (i in 0 until size) {
                    val item = items[i] as MeasuredListItem
                    if (item.mainAxisLayoutSize == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }
                    val placeables = item.placeables
                    val placeableCount = placeables.size
                    for (index in 0 until placeableCount) {
                        val placeable = placeables[index] as MeasuredPlaceable
                        var offset = item.offsetAt(index)
                        val reverseLayout = item.reverseLayout
                        val isVertical = item.isVertical
                        // Mirror the position along the main axis when the layout is reversed.
                        if (reverseLayout) {
                            val x: Int
                            if (isVertical) {
                                x = (offset shr 32).toInt()
                            } else {
                                // Horizontal example: layout size 400, x 30 and a placeable
                                // main-axis size of 100 give x 270, while y keeps its value.
                                x = item.mainAxisLayoutSize - (offset shr 32).toInt() - item.mainAxisSizeOf(placeable)
                            }
                            val y: Int
                            if (isVertical) {
                                y = item.mainAxisLayoutSize - (offset and 0xffffffffL).toInt() - item.mainAxisSizeOf(placeable)
                            } else {
                                y = (offset and 0xffffffffL).toInt()
                            }
                            offset = c_2.d(x, y)
                        }
                        val visualOffset = item.visualOffset
                        val position = c_2.d(
                            (visualOffset shr 32).toInt() + (offset shr 32).toInt(),
                            (visualOffset and 0xffffffffL).toInt() + (offset and 0xffffffffL).toInt(),
                        )
                        if (isVertical) {
                            ItemPlacementScope.placeAbsolute(scope, placeable, position, null, 6)
                        } else {
                            ItemPlacementScope.placeRelative(scope, placeable, position, null, 6)
                        }
                    }
                }
                state.value
            }
        }
    }
}
