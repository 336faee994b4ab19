/*
 * Builds the next CastState from each message: CollectSuspendLambda sets serverIsRunning,
 * CastStatusMessage replaces castStatus, and copy keeps the other field.
 */
package zalbero

object CastStateReducer : zj.c_2<CastState, PlaylistDataResponse> {

    override fun CastState.b(
        msg: PlaylistDataResponse
    ): CastState {
        return when (msg) {
            is CollectSuspendLambda -> copy(serverIsRunning = msg.isRunning)
            is CastStatusMessage -> copy(castStatus = msg.status)
        }
    }
}
