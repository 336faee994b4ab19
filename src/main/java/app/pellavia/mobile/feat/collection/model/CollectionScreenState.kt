/*
 * The collection screen is either Loading or CollectionLoaded, which holds its CollectionDTO list.
 */
package app.pellavia.mobile.feat.collection.model

import app.pellavia.mobile.domain.collection.model.CollectionDTO

sealed class CollectionScreenState {
  object Loading : CollectionScreenState()

  class CollectionLoaded(
    val model: List<CollectionDTO>
  ) : CollectionScreenState()
}
