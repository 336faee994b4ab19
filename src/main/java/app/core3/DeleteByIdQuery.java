/*
 * Supplies one parameterised delete per kind for Room's shared-statement reuse; owner is stored
 * but not read here.
 */
package app.core3;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByIdQuery extends SharedSQLiteStatement {
   public final int kind;
   public final Object owner;

   public DeleteByIdQuery(Object owner, RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final String createQuery() {
      // Kind 0 needs two bindings, work_spec_id then generation; every other kind needs one. Any
      // kind outside 0 to 5 uses the favorite_sync_queue delete.
      switch(this.kind) {
         case 0:
            return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
         case 1:
            return "DELETE from WorkProgress where work_spec_id=?";
         case 2:
            return "DELETE FROM workspec WHERE id=?";
         case 3:
            return "DELETE FROM worktag WHERE work_spec_id=?";
         case 4:
            return "DELETE FROM favorites WHERE id = ?";
         case 5:
            return "DELETE FROM history_content WHERE id = ?";
         default:
            return "DELETE FROM favorite_sync_queue WHERE id = ?";
      }
   }
}
