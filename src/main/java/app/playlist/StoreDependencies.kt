package app.playlist

import app.source.ContentRepository
import com.arkivanov.mvikotlin.core.store.StoreFactory

/**
 * What the playlist store needs.
 */
class StoreDependencies(
    val storeFactory: StoreFactory,
    val contentRepository: ContentRepository,
)
