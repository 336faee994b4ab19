/*
 * Serializable value holding the current page number and whether a next page exists, with value
 * equality over both fields and a label-style toString.
 */
package app.paging.state;


import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PagingInfo {
   public static final PagingInfoCompanion Companion = new PagingInfoCompanion();
   public final int currentPage;
   public final boolean hasNextPage;

   /**
    * seenFields is the deserializer's bitmask of fields read, and both bits in 3 are required:
    * seenFields 1 gives 1 & 3 = 1, not 3, so throwMissingFieldException reports the missing
    * hasNextPage.
    */
   public PagingInfo(int seenFields, int currentPage, boolean hasNextPage) {
      if (3 != (seenFields & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seenFields, 3, PagingSerializer.INSTANCE.getDescriptor());
      }

      this.currentPage = currentPage;
      this.hasNextPage = hasNextPage;
   }

   public final boolean getHasNextPage() {
      return this.hasNextPage;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PagingInfo)) {
         return false;
      } else {
         PagingInfo paging = (PagingInfo)other;
         if (this.currentPage != paging.currentPage) {
            return false;
         } else {
            return this.hasNextPage == paging.hasNextPage;
         }
      }
   }

   @Override
   public final int hashCode() {
      // For currentPage 2 and hasNextPage true, the result is 2 * 31 = 62 plus
      // Boolean.hashCode(true) = 1231, giving 1293.
      int result = this.currentPage * 31;
      return Boolean.hashCode(this.hasNextPage) + result;
   }

   @Override
   public final String toString() {
      // The label is "Paging", not the class name.
      return "Paging(currentPage=" + this.currentPage + ", hasNextPage=" + this.hasNextPage + ")";
   }
}
