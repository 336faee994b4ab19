package app.pellavia.mobile.data.db;

import p4.b_2;

class AppDataBase_AutoMigration_11_12_Impl extends b_2 {
  public AppDataBase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(final s4.b_2 db) {
    // The defaults fill existing rows so NOT NULL columns can be added to tables that already hold
    // data.
    db.r("ALTER TABLE `search_history_content` ADD COLUMN `contentType` TEXT NOT NULL DEFAULT 'top'");
    db.r("ALTER TABLE `history_content` ADD COLUMN `is_anime` INTEGER NOT NULL DEFAULT 0");
    db.r("ALTER TABLE `history_content` ADD COLUMN `pritator_name` TEXT NOT NULL DEFAULT ''");
  }
}
