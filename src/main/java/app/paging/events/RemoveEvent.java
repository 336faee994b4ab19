/*
 * Defines a named paging event for remove with one shared instance; equality goes by type alone.
 */
package app.paging.events;

public final class RemoveEvent extends PagingEvent {
   public static final RemoveEvent instance = new RemoveEvent("remove");

   public RemoveEvent(String name) {
      super(name);
   }

   /**
    * Every RemoveEvent equals every other one whatever its name, which matches the constant
    * hashCode.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RemoveEvent)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return -1484658970;
   }

   @Override
   public final String toString() {
      // Shown as "Remove", while the stored name is lower-case "remove".
      return "Remove";
   }
}
