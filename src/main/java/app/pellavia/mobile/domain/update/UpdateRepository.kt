package app.pellavia.mobile.domain.update

/**
 * Has no members, so nothing can be called through this type.
 */
interface UpdateRepository
