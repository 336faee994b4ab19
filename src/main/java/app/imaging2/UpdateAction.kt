package app.imaging2

/** A message that carries the result of the update check. */
internal interface UpdateAction
