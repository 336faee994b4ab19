package app.report3

/**
 * The report was refused because too many were sent.
 */
data object RateLimited
