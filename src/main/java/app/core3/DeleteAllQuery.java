/*
 * Supplies one fixed SQL statement per kind for Room's shared-statement reuse; owner is stored but
 * not read here.
 */
package app.core3;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllQuery extends SharedSQLiteStatement {
   public final int kind;
   public final Object owner;

   public DeleteAllQuery(Object owner, RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final String createQuery() {
      // Kinds 0 and the default take a ? parameter that must be bound before execution. Any kind
      // outside 0 to 5, negatives included, falls to the history_sync_queue delete.
      switch(this.kind) {
         case 0:
            return "DELETE FROM SystemIdInfo where work_spec_id=?";
         case 1:
            return "DELETE FROM WorkProgress";
         case 2:
            return "DELETE FROM favorites";
         case 3:
            return "DELETE FROM featured_contents";
         case 4:
            return "DELETE FROM history_content";
         case 5:
            return "DELETE FROM search_history_content";
         default:
            return "DELETE FROM history_sync_queue WHERE id = ?";
      }
   }
}
