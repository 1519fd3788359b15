/*
 * Implements ColumnIdDao on the ColumnId SQLite table through Room. The constructor prepares one
 * statement adapter for each kind of write, each binding entity fields to the ? placeholders.
 * Every write method wraps its adapter call in a transaction, and getAllColumnId maps cursor rows
 * back to entities. All calls block the calling thread.
 */
package cn.elleRo.cloudmeet.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ColumnIdDao_Impl implements ColumnIdDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ColumnId> __insertionAdapterOfColumnId;

  private final EntityDeletionOrUpdateAdapter<ColumnId> __deletionAdapterOfColumnId;

  private final EntityDeletionOrUpdateAdapter<ColumnId> __updateAdapterOfColumnId;

  public ColumnIdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfColumnId = new EntityInsertionAdapter<ColumnId>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, inserting an entity whose columnid already exists overwrites
        // that row instead of failing, so insert also works as an upsert.
        return "INSERT OR REPLACE INTO `ColumnId` (`columnid`,`columnname`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColumnId value) {
        // A null field binds SQL NULL. For columnid this is still rejected when the statement
        // runs, because the column is declared NOT NULL and has no default.
        if (value.columnid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.columnid);
        }
        if (value.columnname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.columnname);
        }
      }
    };
    this.__deletionAdapterOfColumnId = new EntityDeletionOrUpdateAdapter<ColumnId>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches only on the primary key, so the entity's columnname is ignored; an id
        // with no matching row deletes nothing.
        return "DELETE FROM `ColumnId` WHERE `columnid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColumnId value) {
        if (value.columnid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.columnid);
        }
      }
    };
    this.__updateAdapterOfColumnId = new EntityDeletionOrUpdateAdapter<ColumnId>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 and 3 both receive columnid, so the row is found by its id and the id is
        // rewritten to the same value; in effect only columnname changes. OR ABORT makes a
        // constraint failure roll back this statement and throw.
        return "UPDATE OR ABORT `ColumnId` SET `columnid` = ?,`columnname` = ? WHERE `columnid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColumnId value) {
        if (value.columnid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.columnid);
        }
        if (value.columnname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.columnname);
        }
        if (value.columnid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.columnid);
        }
      }
    };
  }

  @Override
  public void insert(final ColumnId columnId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only if the write did not throw; endTransaction in
    // finally then commits, or rolls back when an exception skipped that call.
    try {
      __insertionAdapterOfColumnId.insert(columnId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ColumnId columnId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfColumnId.handle(columnId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<ColumnId> columnIds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element inside this single transaction, so the
      // batch commits or rolls back as a whole; an empty list deletes nothing.
      __deletionAdapterOfColumnId.handleMultiple(columnIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ColumnId columnId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count from handle is discarded, so updating an id with no row raises no
      // error and changes nothing.
      __updateAdapterOfColumnId.handle(columnId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ColumnId> getAllColumnId() {
    final String _sql = "SELECT * FROM ColumnId";
    // Takes a pooled query object with 0 bound arguments; the finally block releases it back to
    // the pool, so it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean the cursor is not copied and no cancellation signal is
    // used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once before the loop; getColumnIndexOrThrow throws if the
      // result lacks either column.
      final int _cursorIndexOfColumnid = CursorUtil.getColumnIndexOrThrow(_cursor, "columnid");
      final int _cursorIndexOfColumnname = CursorUtil.getColumnIndexOrThrow(_cursor, "columnname");
      // The row count pre-sizes the list; an empty table yields an empty list, not null.
      final List<ColumnId> _result = new ArrayList<ColumnId>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ColumnId _item;
        _item = new ColumnId();
        if (_cursor.isNull(_cursorIndexOfColumnid)) {
          _item.columnid = null;
        } else {
          _item.columnid = _cursor.getString(_cursorIndexOfColumnid);
        }
        if (_cursor.isNull(_cursorIndexOfColumnname)) {
          _item.columnname = null;
        } else {
          _item.columnname = _cursor.getString(_cursorIndexOfColumnname);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters, since both columns map directly to String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
