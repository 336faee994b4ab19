/*
 * Declares click handlers for the About screen's donate and link buttons.
 */
package app.pellavia.mobile.feat.other.ui.adapter

interface AboutUsScreenCallback {

        fun clickDonateButton()

        fun clickOnPellaviaTvButton()

        fun clickOnSiteButton()

        fun clickOnTelegramButton()

        fun clickOnFourPdaButton()

        fun clickOnVkButton()
}
