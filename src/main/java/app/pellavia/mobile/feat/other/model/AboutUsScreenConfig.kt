/*
 * Mutable switches for the parts of the about-us screen to show, all true by default.
 */
package app.pellavia.mobile.feat.other.model

data class AboutUsScreenConfig(
    var headerLogo: Boolean = true,
    var contactHeader: Boolean = true,
    var contactBlock: Boolean = true
)
