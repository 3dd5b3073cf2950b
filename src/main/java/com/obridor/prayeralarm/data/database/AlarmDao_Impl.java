/*
 * Maps AlarmModel objects to rows of Table_Alarm through a RoomDatabase. It can insert, update by
 * id, delete every row, list all rows by ascending id, and count them. Each write runs inside its
 * own transaction and commits only if its statement finishes without throwing. Boolean fields are
 * stored as integers, 1 for true and 0 for false, and are read back as true for any nonzero value.
 * Nullable text columns keep null in both directions.
 */
package com.obridor.prayeralarm.data.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmDao_Impl implements AlarmDao {
  // The one database shared by every adapter, statement and query in this object.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AlarmModel> __insertionAdapterOfAlarmModel;

  private final EntityDeletionOrUpdateAdapter<AlarmModel> __updateAdapterOfAlarmModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAlarm;

  public AlarmDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO and reused for each insertAlarm call.
    this.__insertionAdapterOfAlarmModel = new EntityInsertionAdapter<AlarmModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database can assign the key. OR ABORT
        // makes a constraint conflict fail the statement and throw.
        return "INSERT OR ABORT INTO `Table_Alarm` (`id`,`image`,`name`,`time`,`reminder`,`posReminder`,`sound`,`posSound`,`isAlarm`,`isMute`,`isActive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmModel value) {
        // Parameter indexes are 1-based and follow the column order of the INSERT text above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getImage());
        // Null strings must be bound with bindNull; without the check, bindString would be handed
        // null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        if (value.getReminder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReminder());
        }
        stmt.bindLong(6, value.getPosReminder());
        stmt.bindLong(7, value.getSound());
        stmt.bindLong(8, value.getPosSound());
        // Stores the boolean as an integer, for example isAlarm true becomes 1.
        final int _tmp;
        _tmp = value.isAlarm() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isMute() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
      }
    };
    this.__updateAdapterOfAlarmModel = new EntityDeletionOrUpdateAdapter<AlarmModel>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id equals the model's id. If no row has that id,
        // nothing changes.
        return "UPDATE OR ABORT `Table_Alarm` SET `id` = ?,`image` = ?,`name` = ?,`time` = ?,`reminder` = ?,`posReminder` = ?,`sound` = ?,`posSound` = ?,`isAlarm` = ?,`isMute` = ?,`isActive` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getImage());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        if (value.getReminder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReminder());
        }
        stmt.bindLong(6, value.getPosReminder());
        stmt.bindLong(7, value.getSound());
        stmt.bindLong(8, value.getPosSound());
        final int _tmp;
        _tmp = value.isAlarm() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isMute() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        // The twelfth parameter is the WHERE id; it is bound to the same id as parameter 1, so the
        // key stays as it was.
        stmt.bindLong(12, value.getId());
      }
    };
    // A single reusable DELETE statement; acquire() and release() let it be reused across calls.
    this.__preparedStmtOfDeleteAllAlarm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Table_Alarm";
        return _query;
      }
    };
  }

  @Override
  public void insertAlarm(final AlarmModel alarm) {
    // Fails fast if called from a context where a blocking query is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlarmModel.insert(alarm);
      // Must come before endTransaction. If insert throws first, this is skipped and
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAlarm(final AlarmModel alarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() runs the UPDATE for this model's id.
      __updateAdapterOfAlarmModel.handle(alarm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAlarm() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after it ends, so the
    // statement goes back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAlarm.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAlarm.release(_stmt);
    }
  }

  @Override
  public List<AlarmModel> getListAlarm() {
    // Returns rows sorted by ascending id; an empty table gives an empty list.
    final String _sql = "select * from Table_Alarm order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
      final int _cursorIndexOfPosReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "posReminder");
      final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
      final int _cursorIndexOfPosSound = CursorUtil.getColumnIndexOrThrow(_cursor, "posSound");
      final int _cursorIndexOfIsAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlarm");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      // Sized to the row count so the list does not need to grow while rows are added.
      final List<AlarmModel> _result = new ArrayList<AlarmModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlarmModel _item;
        _item = new AlarmModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpImage;
        _tmpImage = _cursor.getInt(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpName;
        // Checks for SQL NULL so the model gets null instead of whatever getString would return.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpReminder;
        if (_cursor.isNull(_cursorIndexOfReminder)) {
          _tmpReminder = null;
        } else {
          _tmpReminder = _cursor.getString(_cursorIndexOfReminder);
        }
        _item.setReminder(_tmpReminder);
        final int _tmpPosReminder;
        _tmpPosReminder = _cursor.getInt(_cursorIndexOfPosReminder);
        _item.setPosReminder(_tmpPosReminder);
        final int _tmpSound;
        _tmpSound = _cursor.getInt(_cursorIndexOfSound);
        _item.setSound(_tmpSound);
        final int _tmpPosSound;
        _tmpPosSound = _cursor.getInt(_cursorIndexOfPosSound);
        _item.setPosSound(_tmpPosSound);
        final boolean _tmpIsAlarm;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAlarm);
        // Any nonzero value means true, for example a stored 2 reads as true.
        _tmpIsAlarm = _tmp != 0;
        _item.setAlarm(_tmpIsAlarm);
        final boolean _tmpIsMute;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_1 != 0;
        _item.setMute(_tmpIsMute);
        final boolean _tmpIsActive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_2 != 0;
        _item.setActive(_tmpIsActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query even when building an item throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSizeListAlarm() {
    // count(*) returns exactly one row, so the 0 fallback below is only a guard.
    final String _sql = "select count(*) from Table_Alarm";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no type converters are needed: every column maps to an int or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
