/*
 * Screen events with no payload: a system back action and a dialog close request.
 */
package app.pellavia.mobile.feat.catalog.model

sealed class CatalogScreenEvent {
    object SystemBack : CatalogScreenEvent()
    object CloseDialog : CatalogScreenEvent()
}
