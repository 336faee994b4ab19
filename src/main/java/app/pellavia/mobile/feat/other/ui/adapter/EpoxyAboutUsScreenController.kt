package app.pellavia.mobile.feat.other.ui.adapter

import a9.AboutUsState
import c9.AboutUsCallback
import com.airbnb.epoxy.TypedEpoxyController
import k7.AboutUsLinkHandler
import k7.aboutUsHeader
import k7.aboutUsLink
import k7.aboutUsRow

/**
 * Builds the about screen from AboutUsState, one row per enabled flag.
 */
class EpoxyAboutUsScreenController(
    private val callback: AboutUsCallback,
) : TypedEpoxyController<AboutUsState>() {

    override fun buildModels(data: AboutUsState?) {
        // A null state builds no models, leaving the list empty.
        if (data == null) {
            return
        }

        if (data.hasHeader) {
            // Constant ids keep each row the same model across rebuilds, so toggling a flag only
            // adds or removes that row.
            aboutUsHeader { id("AboutUsHeader") }
        }
        if (data.hasLinks) {
            aboutUsLink {
                id("AboutUsLink")
                linkHandler(AboutUsLinkHandler())
            }
        }
        if (data.hasVersionRow) {
            aboutUsRow {
                id("AboutUsRow")
                // Epoxy's model, view and position arguments are ignored; each click only forwards
                // to the callback.
                callbackWebsite { _, _, _, _ -> callback.onWebsiteClick() }
                callbackDocs { _, _, _, _ -> callback.onDocsClick() }
                callbackTelegram { _, _, _, _ -> callback.onTelegramClick() }
                clickListenerBack { _, _, _, _ -> callback.onBackClick() }
                clickListenerVersion { _, _, _, _ -> callback.onVersionClick() }
                clickListenerLink { _, _, _, _ -> callback.onLinkClick() }
            }
        }
    }
}
