package app.pellavia.mobile.feat.other.ui.adapter

import app.pellavia.mobile.feat.other.model.OtherScreenStructure
import com.airbnb.epoxy.TypedEpoxyController

class EpoxyOtherScreenController(
    private val callback: OtherScreenCallback,
) : TypedEpoxyController<OtherScreenStructure>() {

    override fun buildModels(data: OtherScreenStructure) {
        data.items.forEach { section ->
            epoxySettingHeader {
                // Ids come from the header and row ids, and Epoxy needs distinct ids in one build,
                // so they must not repeat across headers and rows.
                id(section.header.headerId)
                headerName(section.header.headerName)
            }

            section.rows.forEach { item ->
                epoxySettingSimpleItem {
                    id(item.rowId)
                    settingItem(item)
                    // The action is read from the bound model's item.
                    clickListener { model, _, _, _ ->
                        this@EpoxyOtherScreenController.callback.onItemClick(model.settingItem().clickAction)
                    }
                }
            }
        }
    }
}
