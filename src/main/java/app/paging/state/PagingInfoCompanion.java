/*
 * Returns the shared PagingSerializer instance as the KSerializer for PagingInfo, reached through
 * PagingInfo.Companion.
 */
package app.paging.state;

import kotlinx.serialization.KSerializer;

public final class PagingInfoCompanion {
   public final KSerializer<PagingInfo> serializer() {
      return PagingSerializer.INSTANCE;
   }
}
