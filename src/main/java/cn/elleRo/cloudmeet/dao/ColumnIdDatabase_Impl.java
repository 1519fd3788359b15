/*
 * Tells Room how to create, drop, check and open the ColumnId schema at version 2, tracks changes
 * to the ColumnId table, and lazily creates the single DAO. Room calls createOpenHelper when the
 * database is built. The helper's delegate creates the tables on a fresh database and, when the
 * database opens, stores the SQLite handle and starts change tracking before registered callbacks
 * run. onValidateSchema compares the live table with the expected column layout.
 */
package cn.elleRo.cloudmeet.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ColumnIdDatabase_Impl extends ColumnIdDatabase {
  // volatile so the double-checked creation in columnIdDao publishes a fully built DAO to other
  // threads.
  private volatile ColumnIdDao _columnIdDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // columnid is a TEXT NOT NULL primary key, so each id appears at most once; columnname may
        // be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ColumnId` (`columnid` TEXT NOT NULL, `columnname` TEXT, PRIMARY KEY(`columnid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4df185a827f9e7a690fb4b39ccd678f9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ColumnId`");
        // After the table is dropped, each registered callback is told of the destructive
        // migration.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker is initialised before user onOpen
        // callbacks run, so those callbacks can already query.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // FTS sync triggers are dropped before migrating, so migration steps run without them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape: columnid is TEXT, not null, at primary-key position 1; columnname is
        // TEXT, nullable and outside the key (position 0); there are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsColumnId = new HashMap<String, TableInfo.Column>(2);
        _columnsColumnId.put("columnid", new TableInfo.Column("columnid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsColumnId.put("columnname", new TableInfo.Column("columnname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysColumnId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesColumnId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoColumnId = new TableInfo("ColumnId", _columnsColumnId, _foreignKeysColumnId, _indicesColumnId);
        // The live table must equal the expected description exactly. Otherwise the failed result
        // carries both descriptions, so the error shows what differs.
        final TableInfo _existingColumnId = TableInfo.read(_db, "ColumnId");
        if (! _infoColumnId.equals(_existingColumnId)) {
          return new RoomOpenHelper.ValidationResult(false, "ColumnId(cn.elleRo.cloudmeet.dao.ColumnId).\n"
                  + " Expected:\n" + _infoColumnId + "\n"
                  + " Found:\n" + _existingColumnId);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4df185a827f9e7a690fb4b39ccd678f9", "184f491594b61de1d09935832c7c62f7");
    // The helper is created with the configured name; an in-memory Room build has no name, so
    // SQLite keeps the data in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views declared, only writes to ColumnId notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ColumnId");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since clearing blocks.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ColumnId`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint flushes the log. VACUUM runs only when
      // no outer transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to its converter list, which is empty.
    _typeConvertersMap.put(ColumnIdDao.class, ColumnIdDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations are declared, so both methods return empty
    // collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ColumnIdDao columnIdDao() {
    // Once the DAO exists it is returned without locking; the synchronized re-check makes two
    // threads racing on the first call still create only one DAO.
    if (_columnIdDao != null) {
      return _columnIdDao;
    } else {
      synchronized(this) {
        if(_columnIdDao == null) {
          _columnIdDao = new ColumnIdDao_Impl(this);
        }
        return _columnIdDao;
      }
    }
  }
}
