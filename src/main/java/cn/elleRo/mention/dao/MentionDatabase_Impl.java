/*
 * Supplies the concrete Room wiring for MentionDatabase. createOpenHelper builds a SQLite helper
 * whose callback creates, drops and validates the single MentionUser table, and
 * createInvalidationTracker registers that table for change tracking. Once the database opens, the
 * callback keeps the connection in mDatabase and starts tracking. mentionUserDao hands out one
 * lazily built MentionUserDao_Impl, and clearAllTables empties the table and then compacts it.
 */
package cn.elleRo.mention.dao;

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

/**
 * MentionDatabase with its one MentionUser table, in the form Room generates (see
 * ColumnIdDatabase_Impl).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MentionDatabase_Impl extends MentionDatabase {
  // Written only under the lock in mentionUserDao; it is volatile so that a thread taking the
  // unlocked fast path sees a fully built DAO.
  private volatile MentionUserDao _mentionUserDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The hash written to room_master_table in createAllTables must equal the first hash passed
    // below, because opening checks the stored hash against it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // userId and userType form the primary key in that order and are NOT NULL, so inserting a
        // row with either one null fails; userName may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MentionUser` (`userId` TEXT NOT NULL, `userType` TEXT NOT NULL, `userName` TEXT, PRIMARY KEY(`userId`, `userType`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for the fixed id, so running this again overwrites
        // the hash instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46ee4102d2a98b3a33a16cc2f72e6c3c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when the schema is recreated instead of migrated, and every registered callback is
        // told after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `MentionUser`");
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
        // Keeps the opened connection and sets up invalidation tracking on it before user
        // callbacks run, so those callbacks already see a tracked database.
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
        // Removes full-text-search sync triggers before a migration; MentionUser is not an FTS
        // table, so here there is nothing to remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMentionUser = new HashMap<String, TableInfo.Column>(3);
        // The fourth argument is the primary-key position: 1 for userId and 2 for userType match
        // PRIMARY KEY(userId, userType), and 0 marks userName as outside the key.
        _columnsMentionUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMentionUser.put("userType", new TableInfo.Column("userType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMentionUser.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMentionUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMentionUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMentionUser = new TableInfo("MentionUser", _columnsMentionUser, _foreignKeysMentionUser, _indicesMentionUser);
        final TableInfo _existingMentionUser = TableInfo.read(_db, "MentionUser");
        // Any difference from the table on disk in columns, types, nullability, key order, foreign
        // keys or indices gives an invalid result, and Room then refuses to open the database,
        // reporting the Expected and Found text.
        if (! _infoMentionUser.equals(_existingMentionUser)) {
          return new RoomOpenHelper.ValidationResult(false, "MentionUser(cn.elleRo.mention.dao.MentionUser).\n"
                  + " Expected:\n" + _infoMentionUser + "\n"
                  + " Found:\n" + _existingMentionUser);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "46ee4102d2a98b3a33a16cc2f72e6c3c", "46ee4102d2a98b3a33a16cc2f72e6c3c");
    // configuration.name is null for a database built with Room.inMemoryDatabaseBuilder, and a
    // helper with no name opens an in-memory database, so no file is written.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only MentionUser is tracked, and writes to it invalidate observers registered on that table
    // name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MentionUser");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, so that the blocking delete, checkpoint and VACUUM below never
    // run there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MentionUser`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint folds the write-ahead log back into the database; VACUUM runs only when no
      // outer transaction is still open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // MentionUserDao_Impl reports an empty list, so no type converters are needed.
    _typeConvertersMap.put(MentionUserDao.class, MentionUserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public MentionUserDao mentionUserDao() {
    // Double-checked locking: the common path returns without locking, and the synchronized block
    // builds at most one instance even when threads race here.
    if (_mentionUserDao != null) {
      return _mentionUserDao;
    } else {
      synchronized(this) {
        if(_mentionUserDao == null) {
          _mentionUserDao = new MentionUserDao_Impl(this);
        }
        return _mentionUserDao;
      }
    }
  }
}
