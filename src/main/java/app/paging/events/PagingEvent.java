/*
 * Base for named paging events; the name is fixed at construction and read through getName.
 */
package app.paging.events;

public abstract class PagingEvent {
   public final String name;

   public PagingEvent(String name) {
      this.name = name;
   }

   public final String getName() {
      return this.name;
   }
}
