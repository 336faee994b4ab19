package app.pellavia.mobile.data.db;

import p4.b_2;

class AppDataBase_AutoMigration_10_11_Impl extends b_2 {
  public AppDataBase_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(final s4.b_2 db) {
    // Existing rows need a value for the new NOT NULL column, so every current favorite starts
    // with is_deleted = 0 and serverId stays NULL.
    db.r("ALTER TABLE `favorites` ADD COLUMN `is_deleted` INTEGER NOT NULL DEFAULT 0");
    db.r("ALTER TABLE `favorites` ADD COLUMN `serverId` TEXT DEFAULT NULL");
    db.r("ALTER TABLE `history_content` ADD COLUMN `serverId` TEXT DEFAULT NULL");
    db.r("ALTER TABLE `history_content` ADD COLUMN `is_deleted` INTEGER NOT NULL DEFAULT 0");
    db.r("CREATE TABLE IF NOT EXISTS `favorite_sync_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT NOT NULL, `contentId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
    db.r("CREATE TABLE IF NOT EXISTS `history_sync_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT NOT NULL, `contentId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
  }
}
