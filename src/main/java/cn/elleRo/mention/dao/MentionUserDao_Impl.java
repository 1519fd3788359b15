/*
 * Carries out MentionUserDao against the MentionUser table through the shared RoomDatabase. The
 * constructor prepares one insertion adapter and one deletion adapter, both binding the key
 * through bindKey. insert, delete and deleteAll each run their adapter inside a transaction, and
 * getAllMentionUsers maps every row of a plain SELECT into a new MentionUser.
 */
package cn.elleRo.mention.dao;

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

/**
 * MentionUserDao over the MentionUser table, in the form Room generates (see ColumnIdDao_Impl).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MentionUserDao_Impl implements MentionUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MentionUser> __insertionAdapterOfMentionUser;

  private final EntityDeletionOrUpdateAdapter<MentionUser> __deletionAdapterOfMentionUser;

  public MentionUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMentionUser = new EntityInsertionAdapter<MentionUser>(__db) {
      @Override
      public String createQuery() {
        // Picking the same user twice keeps one row, with the latest name.
        return "INSERT OR REPLACE INTO `MentionUser` (`userId`,`userType`,`userName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MentionUser value) {
        // The key goes to slots 1 and 2 through bindKey, matching the column order of the insert,
        // so userName takes slot 3.
        bindKey(stmt, value);
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
      }
    };
    this.__deletionAdapterOfMentionUser = new EntityDeletionOrUpdateAdapter<MentionUser>(__db) {
      @Override
      public String createQuery() {
        // Deletes match on the key only, so a fresh object with the same id and type removes the
        // row.
        return "DELETE FROM `MentionUser` WHERE `userId` = ? AND `userType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MentionUser value) {
        bindKey(stmt, value);
      }
    };
  }

  // Shared by insert and delete, since both statements list userId and then userType first. A null
  // key binds NULL: the insert then fails the NOT NULL constraint, and the delete's = ? never
  // matches NULL, so it removes nothing.
  private static void bindKey(SupportSQLiteStatement stmt, MentionUser value) {
    if (value.getUserId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUserId());
    }
    if (value.getUserType() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getUserType());
    }
  }

  @Override
  public void insert(final MentionUser mentionUser) {
    __db.assertNotSuspendingTransaction();
    // Wrapping the single statement in a transaction lets it join any transaction the caller
    // already holds; it commits only if setTransactionSuccessful ran before endTransaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMentionUser.insert(mentionUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MentionUser mentionUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMentionUser.handle(mentionUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<MentionUser> mentionUsers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each object is deleted by key within this one transaction; if any delete throws,
      // endTransaction runs without success and none of them are committed. An empty list issues
      // no statements.
      __deletionAdapterOfMentionUser.handleMultiple(mentionUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MentionUser> getAllMentionUsers() {
    // There is no ORDER BY, so callers must not rely on the order of the returned list.
    final String _sql = "SELECT * FROM MentionUser";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, so the column order of SELECT * does not matter, and a
      // missing column throws.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final List<MentionUser> _result = new ArrayList<MentionUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MentionUser _item = new MentionUser();
        _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
        _item.setUserType(_cursor.isNull(_cursorIndexOfUserType) ? null : _cursor.getString(_cursorIndexOfUserType));
        _item.setUserName(_cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object is returned to its pool even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
