/*
 * Routes playlist actions either to the host output callback or to the update store. The output is
 * typed loosely and cast to accept UpdateComponent.Output only when Close is sent.
 */
package app.updates

import app.imaging2.DownloadUpdate
import app.imaging2.SearchStoreImpl
import update.PlaylistActions

internal class UpdateStoreBinding(
    val updateStore: SearchStoreImpl,
    val output: Function1<*, *>,
) {
    /** Close goes to the host; Update downloads the found update. */
    @Suppress("UNCHECKED_CAST")
    fun onAction(action: PlaylistActions) {
        when (action) {
            PlaylistActions.Close -> (output as (UpdateComponent.Output) -> Unit)(UpdateComponent.Output.Close)
            // When the store holds no update metadata, Update does nothing.
            PlaylistActions.Update -> updateStore.state.updateMeta?.let { updateStore.accept(DownloadUpdate(it)) }
        }
    }
}
