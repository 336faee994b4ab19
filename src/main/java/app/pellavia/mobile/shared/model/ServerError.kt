package app.pellavia.mobile.shared.model

/**
 * error may be null; handlers must cope with a ServerError carrying no detail.
 */
class ServerError(val error: ServerError?) : BaseState()
