/*
 * Implements AppDataBase on top of Room. It builds the SQLite open helper around
 * AppDataBaseOpenDelegate, names the six tables the invalidation tracker watches, and lists the
 * auto-migrations and type converters Room must check. It also creates each of the five DAOs once,
 * on first request. Room instantiates this class behind AppDataBase.getInstance, so within a
 * process every caller shares these DAO objects.
 */
package app.pellavia.mobile.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.pellavia.mobile.data.favorite.db.FavoriteDao;
import app.pellavia.mobile.data.favorite.db.FavoriteDao_Impl;
import app.pellavia.mobile.data.featured.db.FeaturedDao;
import app.pellavia.mobile.data.featured.db.FeaturedDao_Impl;
import app.pellavia.mobile.data.history.db.HistoryDao;
import app.pellavia.mobile.data.history.db.HistoryDao_Impl;
import app.pellavia.mobile.data.search.db.SearchHistoryDao;
import app.pellavia.mobile.data.search.db.SearchHistoryDao_Impl;
import app.pellavia.mobile.data.sync.db.SyncDao;
import app.pellavia.mobile.data.sync.db.SyncDao_Impl;

import database.AppDataBaseOpenDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Opens "hdmobile-db" through AppDataBaseOpenDelegate (schema version 15) and hands out one
 * instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Each DAO field stays null until its getter first runs. volatile makes a DAO written under the
  // lock visible to threads that read the field without taking the lock.
  private volatile FavoriteDao _favoriteDao;

  private volatile HistoryDao _historyDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile SyncDao _syncDao;

  private volatile FeaturedDao _featuredDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper drives creation, version checks and migrations through the delegate when the
    // file is first opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new AppDataBaseOpenDelegate(this), "1e6fc5f3b556d9214f7acbcecbabb032", "1e6fc5f3b556d9214f7acbcecbabb032");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers such as the DAO flows re-query only when one of these named tables is written, so
    // a table left out here would never notify anyone. Both maps are empty because the schema has
    // no FTS tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorites","history_content","search_history_content","favorite_sync_queue","history_sync_queue","featured_contents");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction. Either every table is emptied or, if one DELETE
      // throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favorites`");
      _db.execSQL("DELETE FROM `history_content`");
      _db.execSQL("DELETE FROM `search_history_content`");
      _db.execSQL("DELETE FROM `favorite_sync_queue`");
      _db.execSQL("DELETE FROM `history_sync_queue`");
      _db.execSQL("DELETE FROM `featured_contents`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint moves write-ahead log contents into the main file, so that VACUUM can
      // rebuild it and give the freed pages back.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call itself sits inside
      // an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The open delegate is a class of its own, so the members of RoomDatabase that it reads and
   * sets when the database opens are handed to it here.
   */
  public List<? extends RoomDatabase.Callback> getCallbacks() {
    return mCallbacks;
  }

  public void setDatabase(@NonNull final SupportSQLiteDatabase db) {
    mDatabase = db;
  }

  @Override
  public void internalInitInvalidationTracker(@NonNull final SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room compares this map with the converters handed to the builder and fails when one is
    // absent. The featured and history DAOs each contribute an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncDao.class, SyncDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeaturedDao.class, FeaturedDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because none of the three auto-migrations needs a spec describing renamed or deleted
    // tables or columns.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Room chains these steps from the file's version up to 15. A file at version 10 goes to 11,
    // then to 12, and finds no step out of 12. A file at 13 reaches 14 and stops. getInstance sets
    // a destructive fallback and adds no other migrations, so such files are dropped and recreated
    // empty.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new AppDataBase_AutoMigration_10_11_Impl());
    _autoMigrations.add(new AppDataBase_AutoMigration_11_12_Impl());
    _autoMigrations.add(new AppDataBase_AutoMigration_13_14_Impl());
    return _autoMigrations;
  }

  @Override
  public FavoriteDao favoriteDao() {
    // Double-checked creation: the unlocked read returns the cached DAO on the fast path. The
    // second check under the lock makes two racing threads still build only one FavoriteDao_Impl.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  @Override
  public HistoryDao historyDao() {
    // Uses the same once-only pattern as favoriteDao. All five getters lock on this same object.
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public SyncDao syncDao() {
    if (_syncDao != null) {
      return _syncDao;
    } else {
      synchronized(this) {
        if(_syncDao == null) {
          _syncDao = new SyncDao_Impl(this);
        }
        return _syncDao;
      }
    }
  }

  @Override
  public FeaturedDao featuredDao() {
    if (_featuredDao != null) {
      return _featuredDao;
    } else {
      synchronized(this) {
        if(_featuredDao == null) {
          _featuredDao = new FeaturedDao_Impl(this);
        }
        return _featuredDao;
      }
    }
  }
}
