package app.home2

import app.catalog.model.VideoListItem

/**
 * Adds the content to the favorites; WatchEffect runs it.
 */
class AddFavoriteIntent(val item: VideoListItem) : HomeStoreIntent()
