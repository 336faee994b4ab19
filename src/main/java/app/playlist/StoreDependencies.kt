package app.playlist

import app.source.ContentRepository

/**
 * LoadPlaylistJob casts contentRepository to ContentRepositoryImpl, so other implementations throw
 * there.
 */
class StoreDependencies(
    val storeFactory: bk.d_2,
    val contentRepository: ContentRepository,
)
