/*
 * Each message carries exactly one result into the reducer, and the nullable payloads let an
 * absent detail, playlist or history entry reach it too.
 */
package app.playlist

import app.catalog.model.Playlist
import app.title.ContentDetail
import history.HistoryItem

/**
 * What the detail store's handlers send to its reducer.
 */
sealed interface DetailsMessage

class ContentDetailLoaded(val detail: ContentDetail?) : DetailsMessage

class PlaylistReceived(val playlist: Playlist?) : DetailsMessage

class HistoryLoaded(val item: HistoryItem?) : DetailsMessage

class FavoriteUpdated(val isFavorite: Boolean) : DetailsMessage

class LoginStateChanged(val isLoggedIn: Boolean) : DetailsMessage
