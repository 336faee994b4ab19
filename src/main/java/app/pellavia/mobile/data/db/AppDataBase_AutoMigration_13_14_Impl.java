package app.pellavia.mobile.data.db;

import p4.b_2;

class AppDataBase_AutoMigration_13_14_Impl extends b_2 {
  public AppDataBase_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(final s4.b_2 db) {
    // IF NOT EXISTS keeps this step from failing if the table is already there.
    db.r("CREATE TABLE IF NOT EXISTS `featured_contents` (`id` INTEGER NOT NULL, `contentId` INTEGER NOT NULL, `title` TEXT NOT NULL, `poster` TEXT NOT NULL, `poster_original` TEXT NOT NULL, `genre` TEXT NOT NULL, `country` TEXT, `year` TEXT, `delayTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }
}
