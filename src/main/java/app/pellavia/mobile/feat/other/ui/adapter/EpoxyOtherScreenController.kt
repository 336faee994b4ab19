package app.pellavia.mobile.feat.other.ui.adapter

import a9.OtherState
import c9.OtherCallback
import com.airbnb.epoxy.TypedEpoxyController
import k7.otherItem
import k7.otherSectionHeader

class EpoxyOtherScreenController(
    private val callback: OtherCallback,
) : TypedEpoxyController<OtherState>() {

    override fun buildModels(data: OtherState) {
        data.sections.forEach { section ->
            otherSectionHeader {
                // Ids come from titles, and Epoxy needs distinct ids in one build, so titles must
                // not repeat across headers and items.
                id(section.header.title)
                icon(section.header.icon)
            }

            section.items.forEach { item ->
                otherItem {
                    id(item.title)
                    item(item)
                    // The action is read from the bound model's item.
                    clickListener { model, _, _, _ ->
                        callback.onItemClick(model.item().action)
                    }
                }
            }
        }
    }
}
