/*
 * State for a server failure; the import alias keeps the error body type distinct from this
 * same-named class.
 */
package app.pellavia.mobile.shared.model

import app.pellavia.mobile.shared.model.error.ServerError as ServerErrorBody

class ServerError(val error: ServerErrorBody?) : BaseState()
