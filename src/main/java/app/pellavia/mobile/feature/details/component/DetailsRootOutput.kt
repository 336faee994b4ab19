package app.pellavia.mobile.feature.details.component

/**
 * What leaves the detail for the app's root.
 */
abstract class DetailsRootOutput {
    object Back : DetailsRootOutput()
}
