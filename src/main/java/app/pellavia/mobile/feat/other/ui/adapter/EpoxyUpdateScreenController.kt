package app.pellavia.mobile.feat.other.ui.adapter

import app.pellavia.mobile.feat.other.model.CheckUpdateScreenState
import com.airbnb.epoxy.TypedEpoxyController

class EpoxyUpdateScreenController(
    private val callback: UpdateScreenCallback,
) : TypedEpoxyController<CheckUpdateScreenState>() {
    override fun buildModels(data: CheckUpdateScreenState?) {
        // Each state builds at most one model.
        when (data) {
            is CheckUpdateScreenState.Loading -> {
                epoxyStateProgress {
                    id("progress_state_id")
                }
            }
            is CheckUpdateScreenState.LastUpdateInstalled -> {
                epoxyUpdateModel {
                    // Both result states share this id, so switching between them updates the row
                    // in place instead of replacing it.
                    id("update_state_id")
                    updateMeta(data.metadata)
                    clickListener { model, _, _, _ ->
                        this@EpoxyUpdateScreenController.callback.onClickUpdate(model.updateMeta().url)
                    }
                }
            }
            is CheckUpdateScreenState.NewUpdateAvailable -> {
                epoxyUpdateModel {
                    id("update_state_id")
                    updateMeta(data.metadata)
                    clickListener { model, _, _, _ ->
                        this@EpoxyUpdateScreenController.callback.onClickUpdate(model.updateMeta().url)
                    }
                }
                // This takes the address from the state of this build, so the screen offers the
                // update that is shown.
                callback.updateAvailable(data.metadata.url)
            }
            // A null state builds nothing, leaving the list empty.
            null -> Unit
        }
    }
}
