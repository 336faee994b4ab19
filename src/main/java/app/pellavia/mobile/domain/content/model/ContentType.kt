/*
 * Closed set of four singleton content kinds, so a `when` over them can be exhaustive.
 */
package app.pellavia.mobile.domain.content.model

sealed class ContentType {
    object Film : ContentType()

    object Serial : ContentType()

    object Cartoon : ContentType()

    object Anime : ContentType()
}
