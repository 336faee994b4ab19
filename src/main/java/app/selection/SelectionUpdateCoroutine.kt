/*
 * Reads a configuration from the receiver cast to v1.r0_2, wraps it in an m0.j_2 handler, and
 * passes the element, handler and coordinates to i8.g0_2.i.
 */
package app.selection

internal suspend fun v1.e0_2.selectionUpdateCoroutine(
    modifierNodeElement: m0.m_2,
    layoutCoordinates: k0.u1_2,
) {
    val node = this as v1.r0_2
    val configuration = a2.q_2.g(node).L

    val handler = m0.j_2(configuration)

    i8.g0_2.i(
        this,
        m0.z_2(modifierNodeElement, handler, layoutCoordinates, null)
    )
}
