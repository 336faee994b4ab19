package app.detail.state

/**
 * Plain class, so equality is by identity rather than by the payload.
 */
class ActionWrapper(val component: ActionPayload) : DetailEffect
