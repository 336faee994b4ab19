/*
 * Defines a named paging event for append with one shared instance; equality goes by type alone.
 */
package app.paging.events;

public final class AppendEvent extends PagingEvent {
   public static final AppendEvent instance = new AppendEvent("append");

   public AppendEvent(String name) {
      super(name);
   }

   /**
    * Every AppendEvent equals every other one whatever its name, which matches the constant
    * hashCode.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppendEvent)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return -1961116292;
   }

   @Override
   public final String toString() {
      // Shown as "Append", while the stored name is lower-case "append".
      return "Append";
   }
}
