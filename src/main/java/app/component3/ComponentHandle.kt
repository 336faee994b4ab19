package app.component3

/**
 * The authorisation of a scanned TV code, as its screen sees it.
 */
interface ComponentHandle
