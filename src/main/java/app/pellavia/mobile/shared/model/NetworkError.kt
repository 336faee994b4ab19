/*
 * State for a network failure, holding an optional error that may be null.
 */
package app.pellavia.mobile.shared.model

class NetworkError(val error: NetworkError?) : BaseState()
