/*
 * Immutable state of the cast store: whether the server is running and the latest CastStatus, with
 * defaults forming the initial state.
 */
package zalbero

import app.cast.CastStatus

data class CastState(
    val serverIsRunning: Boolean = false,
    val castStatus: CastStatus = CastStatus()
) {
    override fun toString(): String =
        "State(serverIsRunning=$serverIsRunning, castStatus=$castStatus)"
}
