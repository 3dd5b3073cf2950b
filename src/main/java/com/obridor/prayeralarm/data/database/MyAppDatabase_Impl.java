/*
 * Implements the two-table Room database. createOpenHelper wires a delegate that creates, drops,
 * validates and opens the schema, and hands it to the configured SQLite helper factory. Each DAO
 * is built lazily, once, against this database. The invalidation tracker watches both tables so
 * observers learn of writes. clearAllTables empties both tables in one transaction and then
 * compacts the file.
 */
package com.obridor.prayeralarm.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of MyAppDatabase (version 1), found by Room at run time by its name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyAppDatabase_Impl extends MyAppDatabase {
  // Cached DAO. It is volatile so a thread that sees it non-null also sees it fully built, as the
  // double check in soundDao needs.
  private volatile SoundDao _soundDao;

  private volatile AlarmDao _alarmDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 1 is the schema version. The two equal hashes passed after the delegate are compared with
    // the one stored in room_master_table when an existing file is opened, and a mismatch makes
    // the open throw instead of using a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes a rerun harmless. AUTOINCREMENT keeps ids from being reused after
        // deletes, and booleans such as active are stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Table_Sound` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` INTEGER NOT NULL, `name` TEXT NOT NULL, `sound` INTEGER NOT NULL, `active` INTEGER NOT NULL, `download` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Table_Alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` INTEGER NOT NULL, `name` TEXT NOT NULL, `time` TEXT NOT NULL, `reminder` TEXT NOT NULL, `posReminder` INTEGER NOT NULL, `sound` INTEGER NOT NULL, `posSound` INTEGER NOT NULL, `isAlarm` INTEGER NOT NULL, `isMute` INTEGER NOT NULL, `isActive` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A single row with a fixed id holds the hash, so INSERT OR REPLACE overwrites it rather
        // than adding rows.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8099c2e0a934e318830312b8df32260')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped, and listeners are told of the destructive
        // migration after the drop.
        db.execSQL("DROP TABLE IF EXISTS `Table_Sound`");
        db.execSQL("DROP TABLE IF EXISTS `Table_Alarm`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs only when the file is first created, after createAllTables, so the tables already
        // exist when listeners run.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialised and before listeners run, so both
        // work with the opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's full-text sync triggers before migrating; this schema declares no
        // full-text tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Every expected column is NOT NULL, and only id has primary-key position 1; the others
        // have 0.
        final HashMap<String, TableInfo.Column> _columnsTableSound = new HashMap<String, TableInfo.Column>(6);
        _columnsTableSound.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSound.put("image", new TableInfo.Column("image", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSound.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSound.put("sound", new TableInfo.Column("sound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSound.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSound.put("download", new TableInfo.Column("download", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableSound = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableSound = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableSound = new TableInfo("Table_Sound", _columnsTableSound, _foreignKeysTableSound, _indicesTableSound);
        // TableInfo.read reads the live table's columns, keys and indices, and equals compares
        // them with the expectation.
        final TableInfo _existingTableSound = TableInfo.read(db, "Table_Sound");
        // The first mismatch returns at once with both descriptions, so Table_Alarm is checked
        // only after Table_Sound passes.
        if (!_infoTableSound.equals(_existingTableSound)) {
          return new RoomOpenHelper.ValidationResult(false, "Table_Sound(com.obridor.prayeralarm.data.database.SoundModel).\n"
                  + " Expected:\n" + _infoTableSound + "\n"
                  + " Found:\n" + _existingTableSound);
        }
        final HashMap<String, TableInfo.Column> _columnsTableAlarm = new HashMap<String, TableInfo.Column>(11);
        _columnsTableAlarm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAlarm.put("image", new TableInfo.Column("image", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAlarm.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAlarm.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAlarm.put("reminder", new TableInfo.Column("reminder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAlarm.put("posReminder", new TableInfo.Column("posReminder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAlarm.put("sound", new TableInfo.Column("sound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAlarm.put("posSound", new TableInfo.Column("posSound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAlarm.put("isAlarm", new TableInfo.Column("isAlarm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAlarm.put("isMute", new TableInfo.Column("isMute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAlarm.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAlarm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableAlarm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableAlarm = new TableInfo("Table_Alarm", _columnsTableAlarm, _foreignKeysTableAlarm, _indicesTableAlarm);
        final TableInfo _existingTableAlarm = TableInfo.read(db, "Table_Alarm");
        if (!_infoTableAlarm.equals(_existingTableAlarm)) {
          return new RoomOpenHelper.ValidationResult(false, "Table_Alarm(com.obridor.prayeralarm.data.database.AlarmModel).\n"
                  + " Expected:\n" + _infoTableAlarm + "\n"
                  + " Found:\n" + _existingTableAlarm);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d8099c2e0a934e318830312b8df32260", "d8099c2e0a934e318830312b8df32260");
    // The helper is named after config.name and reports open events to the delegate above through
    // _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no full-text shadow tables or views depend on these tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Table_Sound", "Table_Alarm");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, since the deletes and
    // VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE leaves the AUTOINCREMENT counters in sqlite_sequence. An emptied Table_Sound whose
      // highest id was 7 next gives id 8.
      _db.execSQL("DELETE FROM `Table_Sound`");
      _db.execSQL("DELETE FROM `Table_Alarm`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run in finally, so they also follow a failed delete. VACUUM is
      // skipped inside an outer transaction because SQLite refuses it there.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it needs; SoundDao_Impl reports none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SoundDao.class, SoundDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlarmDao.class, AlarmDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because this schema has no auto-migrations, so none are returned below either.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SoundDao soundDao() {
    // Fast path without locking. The synchronized block checks again so two threads racing here
    // share one instance.
    if (_soundDao != null) {
      return _soundDao;
    } else {
      synchronized(this) {
        if (_soundDao == null) {
          _soundDao = new SoundDao_Impl(this);
        }
        return _soundDao;
      }
    }
  }

  @Override
  public AlarmDao alarmDao() {
    // Uses the same lazy, double-checked creation as soundDao.
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      synchronized(this) {
        if (_alarmDao == null) {
          _alarmDao = new AlarmDao_Impl(this);
        }
        return _alarmDao;
      }
    }
  }
}
