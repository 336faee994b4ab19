/*
 * Defines a named paging event for clear with one shared instance; equality goes by type alone.
 */
package app.paging.events;

public final class ClearEvent extends PagingEvent {
   public static final ClearEvent instance = new ClearEvent("clear");

   public ClearEvent(String name) {
      super(name);
   }

   /**
    * Every ClearEvent equals every other one whatever its name, which matches the constant
    * hashCode.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ClearEvent)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return -1031375957;
   }

   @Override
   public final String toString() {
      // Shown as "Clear", while the stored name is lower-case "clear".
      return "Clear";
   }
}
