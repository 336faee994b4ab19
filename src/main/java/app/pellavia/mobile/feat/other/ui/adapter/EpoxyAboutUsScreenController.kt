/*
 * Turns an AboutUsScreenConfig into Epoxy rows for the about screen: a logo header, a links
 * section header and a contacts block, each added only when its flag is true and always in that
 * order. Taps on the contacts block's buttons go to the AboutUsScreenCallback given at
 * construction, one callback method per button.
 */
package app.pellavia.mobile.feat.other.ui.adapter

import app.pellavia.mobile.R
import app.pellavia.mobile.feat.other.model.AboutUsScreenConfig
import com.airbnb.epoxy.TypedEpoxyController

/**
 * Builds the about screen from AboutUsScreenConfig, one row per enabled flag.
 */
class EpoxyAboutUsScreenController(
    private val callback: AboutUsScreenCallback,
) : TypedEpoxyController<AboutUsScreenConfig>() {

    override fun buildModels(data: AboutUsScreenConfig?) {
        // A null config adds no models, so the build leaves the list empty.
        if (data == null) {
            return
        }

        if (data.headerLogo) {
            aboutUsHeaderEpoxyModel { id("AboutUsHeader") }
        }
        if (data.contactHeader) {
            epoxySettingHeader {
                id("AboutUsContactsHeader")
                headerName(R.string.other_header_usefull_links)
            }
        }
        if (data.contactBlock) {
            aboutUsContactsEpoxyModel {
                id("AboutUsContacts")
                // Each listener ignores the model, view and position arguments. It uses the
                // qualified this because a bare this inside the builder lambda is the model
                // builder, not the controller.
                tgClickListener { _, _, _, _ -> this@EpoxyAboutUsScreenController.callback.clickOnTelegramButton() }
                vkClickListener { _, _, _, _ -> this@EpoxyAboutUsScreenController.callback.clickOnVkButton() }
                siteClickListener { _, _, _, _ -> this@EpoxyAboutUsScreenController.callback.clickOnSiteButton() }
                fourPdaClickListener { _, _, _, _ -> this@EpoxyAboutUsScreenController.callback.clickOnFourPdaButton() }
                pellaviaClickListener { _, _, _, _ -> this@EpoxyAboutUsScreenController.callback.clickOnPellaviaTvButton() }
                donateClickListener { _, _, _, _ -> this@EpoxyAboutUsScreenController.callback.clickDonateButton() }
            }
        }
    }
}
