/*
 * The only user action on the collection list is a click that carries the clicked CollectionDTO.
 */
package app.pellavia.mobile.feat.collection.adapter

import app.pellavia.mobile.domain.collection.model.CollectionDTO

sealed class CollectionScreenAction {
  class ClickOnCollectionItem(val data: CollectionDTO) : CollectionScreenAction()
}
