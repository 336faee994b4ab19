package app.pellavia.mobile.feature.details.component

/**
 * The detail page inside [DetailsRoot].
 */
interface DetailsMain {
    abstract class Output
}
