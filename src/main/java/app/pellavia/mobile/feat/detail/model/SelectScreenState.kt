/*
 * The select screen is either Loading or ItemLoaded, which holds a ContentSelectModel.
 */
package app.pellavia.mobile.feat.detail.model

sealed class SelectScreenState {
  object Loading : SelectScreenState()

  class ItemLoaded(val items: ContentSelectModel) : SelectScreenState()
}
