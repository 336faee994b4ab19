/*
 * Adapts a LayoutNode to the Coordinates interface, reading everything live from wrapper and its
 * coordinator, with nothing cached. Size, attachment, bounding boxes and transforms are forwarded
 * to the coordinator unchanged. Window and root conversions shift the point by offsetFromParent
 * around a coordinator call. localPositionOf does integer arithmetic on positionIn results when
 * both sides are NodeCoordinates, measuring against a shared ancestor or else against each side's
 * b_2.f node. Any other Coordinates is reached in two legs through b_2.f(wrapper).
 */
package compose.layout

import a1.CategoryDefaults
import a2.ColorSlot
import a2.LayoutNode
import k1.OffsetKt
import tq.IntSizeKt
import v2.IntOffsetKt
import zc.ContextUtils
import kotlin.math.roundToInt

class NodeCoordinates(val wrapper: LayoutNode) : Coordinates {
    val coordinator: ColorSlot get() = wrapper.coordinator

    /**
     * Recomputed on every read from the node's current width and height.
     */
    override val size: Long
        get() = IntSizeKt.intSize(wrapper.width(), wrapper.height())

    override fun localBoundingBoxOf(targetCoords: Coordinates, clipBounds: Boolean) =
        coordinator.localBoundingBoxOf(targetCoords, clipBounds)

    override val isAttached: Boolean get() = coordinator.isAttached

    // Position against the root's coordinates minus the coordinator's position against the root's coordinator.
    val offsetFromParent: Long
        get() {
            val root = androidx.compose.ui.layout.b_2.f(wrapper)
            return OffsetKt.minus(
                localPositionOf(root.nodeCoordinates, CategoryDefaults.zeroOffset()),
                coordinator.localPositionOf(root.coordinator, CategoryDefaults.zeroOffset())
            )
        }

    override val parentCoordinates: Coordinates?
        get() {
            // Throws IllegalStateException when detached, before the coordinator chain is walked.
            check(isAttached) { "LayoutCoordinate operations are only valid when isAttached is true" }
            // Goes from the node's outer coordinator to the one wrapping it, then to that
            // coordinator's layout node; a null at either step makes the parent null.
            return coordinator.node.outerCoordinator().wrappedBy()?.layoutNode()?.nodeCoordinates
        }

    /**
     * The offset is added to the local point before the coordinator maps it to the window.
     */
    override fun localToWindow(relativeToLocal: Long): Long =
        coordinator.localToWindow(OffsetKt.plus(relativeToLocal, offsetFromParent))

    /**
     * Here the offset is added after the coordinator has mapped the window point back.
     */
    override fun windowToLocal(relativeToWindow: Long): Long =
        OffsetKt.plus(coordinator.windowToLocal(relativeToWindow), offsetFromParent)

    override fun localToRoot(relativeToLocal: Long): Long =
        coordinator.localToRoot(OffsetKt.plus(relativeToLocal, offsetFromParent))

    override fun localPositionOf(sourceCoordinates: Coordinates, relativeToSource: Long): Long {
        if (sourceCoordinates is NodeCoordinates) {
            val source = sourceCoordinates.wrapper
            // Called on the source's coordinator before any position is read.
            source.coordinator.onCoordinatesUsed()
            // With a common ancestor both positions are taken against it; otherwise each side goes through its root.
            val ancestor = coordinator.findCommonAncestor(source.coordinator).layoutNode()
            if (ancestor != null) {
                val here = source.positionIn(ancestor)
                // The float source point is rounded to whole pixels with roundToInt, so (2.5,
                // -1.4) becomes (3, -1); a NaN component throws.
                val there = com.bumptech.glide.c_2.d(OffsetKt.getX(relativeToSource).roundToInt(), OffsetKt.getY(relativeToSource).roundToInt())
                val sourcePosition = com.bumptech.glide.c_2.d(IntOffsetKt.getX(here) + IntOffsetKt.getX(there), IntOffsetKt.getY(here) + IntOffsetKt.getY(there))
                val ancestorOffset = wrapper.positionIn(ancestor)
                // Source position in the ancestor plus the rounded point, minus this node's
                // position in the same ancestor: source at (30, 40), point (5, 5) and this node at
                // (10, 20) give (25, 25).
                val intOffset = com.bumptech.glide.c_2.d(IntOffsetKt.getX(sourcePosition) - IntOffsetKt.getX(ancestorOffset), IntOffsetKt.getY(sourcePosition) - IntOffsetKt.getY(ancestorOffset))
                return ContextUtils.offsetOf(IntOffsetKt.getX(intOffset), IntOffsetKt.getY(intOffset))
            }
            // Runs only when the coordinators share no ancestor.
            val sourceCoordinator = androidx.compose.ui.layout.b_2.f(source)
            val here = source.positionIn(sourceCoordinator)
            val there = sourceCoordinator.position
            val sourcePosition = com.bumptech.glide.c_2.d(IntOffsetKt.getX(here) + IntOffsetKt.getX(there), IntOffsetKt.getY(here) + IntOffsetKt.getY(there))
            val relPos = com.bumptech.glide.c_2.d(OffsetKt.getX(relativeToSource).roundToInt(), OffsetKt.getY(relativeToSource).roundToInt())
            // The source's total is its position in its b_2.f node, plus that node's position,
            // plus the rounded point.
            val combined = com.bumptech.glide.c_2.d(IntOffsetKt.getX(sourcePosition) + IntOffsetKt.getX(relPos), IntOffsetKt.getY(sourcePosition) + IntOffsetKt.getY(relPos))
            val rootOffset = wrapper.positionIn(androidx.compose.ui.layout.b_2.f(wrapper))
            val rootPosition = androidx.compose.ui.layout.b_2.f(wrapper).position
            val rootTotal = com.bumptech.glide.c_2.d(IntOffsetKt.getX(rootOffset) + IntOffsetKt.getX(rootPosition), IntOffsetKt.getY(rootOffset) + IntOffsetKt.getY(rootPosition))
            // The same two-part total is built for wrapper and subtracted component by component.
            val intOffset = com.bumptech.glide.c_2.d(IntOffsetKt.getX(combined) - IntOffsetKt.getX(rootTotal), IntOffsetKt.getY(combined) - IntOffsetKt.getY(rootTotal))
            // Both `!!` calls throw NullPointerException when the coordinator has no wrapping
            // coordinator.
            val wrapperSource = androidx.compose.ui.layout.b_2.f(wrapper).coordinator.wrappedBy()!!
            val coordinator = sourceCoordinator.coordinator.wrappedBy()!!
            // The integer difference is passed on as the starting point for a position lookup
            // between the two wrapping coordinators.
            return wrapperSource.localPositionOf(coordinator, ContextUtils.offsetOf(IntOffsetKt.getX(intOffset), IntOffsetKt.getY(intOffset)))
        } else {
            // The result is the sum of two legs. The first leg recursively maps relativeToSource
            // from b_2.f(wrapper)'s coordinates. The second is where the origin of
            // sourceCoordinates lands in that node's coordinator.
            val root = androidx.compose.ui.layout.b_2.f(wrapper)
            return OffsetKt.plus(
                localPositionOf(root.nodeCoordinates, relativeToSource),
                root.coordinator.localPositionOf(sourceCoordinates, CategoryDefaults.zeroOffset())
            )
        }
    }

    override fun transformFrom(sourceCoordinates: Coordinates, matrix: FloatArray) =
        coordinator.transformFrom(sourceCoordinates, matrix)
}
