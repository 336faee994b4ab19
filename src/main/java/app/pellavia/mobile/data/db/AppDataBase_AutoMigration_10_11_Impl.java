/*
 * Moves the schema from version 10 to 11. It gives favorites and history_content a soft-delete
 * flag and a nullable server id, then creates two queue tables with the same shape. Room runs this
 * when it opens a database stored at version 10.
 */
package app.pellavia.mobile.data.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDataBase_AutoMigration_10_11_Impl extends Migration {
  public AppDataBase_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // SQLite will not add a NOT NULL column without a default, so existing rows get 0 here.
    db.execSQL("ALTER TABLE `favorites` ADD COLUMN `is_deleted` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `favorites` ADD COLUMN `serverId` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `history_content` ADD COLUMN `serverId` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `history_content` ADD COLUMN `is_deleted` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_sync_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT NOT NULL, `contentId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `history_sync_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT NOT NULL, `contentId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
  }
}
