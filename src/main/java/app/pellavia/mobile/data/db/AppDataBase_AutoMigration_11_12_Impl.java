/*
 * Moves the schema from version 11 to 12 by adding three NOT NULL columns. search_history_content
 * gets contentType, and history_content gets is_anime and pritator_name. The declared defaults
 * fill every existing row.
 */
package app.pellavia.mobile.data.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDataBase_AutoMigration_11_12_Impl extends Migration {
  public AppDataBase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `search_history_content` ADD COLUMN `contentType` TEXT NOT NULL DEFAULT 'top'");
    db.execSQL("ALTER TABLE `history_content` ADD COLUMN `is_anime` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `history_content` ADD COLUMN `pritator_name` TEXT NOT NULL DEFAULT ''");
  }
}
