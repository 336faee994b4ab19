package app.imaging2

/**
 *  Update error
 */
internal data class UpdateError(val message:String)
