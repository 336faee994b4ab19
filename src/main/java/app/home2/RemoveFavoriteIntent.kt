package app.home2

/**
 * Removes the content with this id from the favorites; ContentEffect runs it.
 */
class RemoveFavoriteIntent(val itemId: String) : HomeStoreIntent()
