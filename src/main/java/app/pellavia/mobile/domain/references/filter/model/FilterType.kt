/*
 * Closed set of filter categories, each a singleton object, so a when over FilterType can be
 * exhaustive.
 */
package app.pellavia.mobile.domain.references.filter.model

sealed class FilterType {

    object ContentType : FilterType()

    object Genre : FilterType()

    object Year : FilterType()

    object Country : FilterType()

    object Rating : FilterType()

    object Dubbers : FilterType()
}
