package app.pellavia.mobile.feat.other.ui.adapter

import c9.CheckUpdateView
import com.airbnb.epoxy.TypedEpoxyController
import da.UpdateState
import k7.updateItem
import k7.updateProgress

class EpoxyUpdateScreenController(
    private val callback: CheckUpdateView,
) : TypedEpoxyController<UpdateState>() {
    override fun buildModels(data: UpdateState?) {
        // Each state builds at most one model.
        when (data) {
            is UpdateState.Progress -> {
                updateProgress {
                    id("progress_state_id")
                }
            }
            is UpdateState.Info -> {
                updateItem {
                    // Info and Actionable share this id, so switching between them updates the row
                    // in place instead of replacing it.
                    id("update_state_id")
                    info(data.value)
                    listener { model, _, _, _ ->
                        callback.onUpdateClick(model.info().productVersionName)
                    }
                }
            }
            is UpdateState.Actionable -> {
                updateItem {
                    id("update_state_id")
                    info(data.value)
                    listener { model, _, _, _ ->
                        callback.onUpdateClick(model.info().productVersionName)
                    }
                    // This takes the version from the state captured at build time, while the row
                    // listener reads it from the bound model.
                    actionListener { _, _, _ ->
                        callback.onUpdateAction(data.value.productVersionName)
                    }
                }
            }
            UpdateState.Unsupported -> TODO()
            // A null state builds nothing, leaving the list empty.
            null -> Unit
        }
    }
}
