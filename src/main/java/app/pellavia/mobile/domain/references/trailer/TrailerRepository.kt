package app.pellavia.mobile.domain.references.trailer

/**
 * Declares no members, so implementations need supply nothing.
 */
interface TrailerRepository
