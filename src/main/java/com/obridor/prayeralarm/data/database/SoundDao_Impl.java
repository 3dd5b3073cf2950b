/*
 * Reads and writes SoundModel rows in Table_Sound. An insert adapter and an update adapter are
 * built once in the constructor with fixed SQL, and each write runs in its own transaction on the
 * shared RoomDatabase. Reads take a pooled RoomSQLiteQuery, map the cursor by column name, and
 * always close the cursor and release the query. Booleans are stored as 1 and 0.
 */
package com.obridor.prayeralarm.data.database;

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
 * Room data access for Table_Sound, in the same form as AlarmDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SoundDao_Impl implements SoundDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SoundModel> __insertionAdapterOfSoundModel;

  private final EntityDeletionOrUpdateAdapter<SoundModel> __updateAdapterOfSoundModel;

  public SoundDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSoundModel = new EntityInsertionAdapter<SoundModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so AUTOINCREMENT assigns the next id. A new
        // SoundModel with id 0 gets 4 when 3 was the highest id used, while an id such as 2 that
        // already exists makes OR ABORT fail with a constraint error.
        return "INSERT OR ABORT INTO `Table_Sound` (`id`,`image`,`name`,`sound`,`active`,`download`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SoundModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getImage());
        // A null name binds SQL NULL, which the NOT NULL name column rejects, aborting the insert.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getSound());
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getDownload() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__updateAdapterOfSoundModel = new EntityDeletionOrUpdateAdapter<SoundModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Table_Sound` SET `id` = ?,`image` = ?,`name` = ?,`sound` = ?,`active` = ?,`download` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SoundModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getImage());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getSound());
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getDownload() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // The model's id is bound again as the WHERE key, so a model whose id has no row changes
        // nothing and raises no error.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public void insertSound(final SoundModel soundModel) {
    // Throws if called inside a suspending transaction on this thread. The write commits only when
    // setTransactionSuccessful is reached; if an exception is thrown, endTransaction rolls it
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSoundModel.insert(soundModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSound(final SoundModel soundModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of updated rows, which is dropped here.
      __updateAdapterOfSoundModel.handle(soundModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SoundModel> getListSound() {
    // Rows come back in ascending id order, and an empty table gives an empty list, never null.
    final String _sql = "select * from Table_Sound order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once by name, throwing if a column is absent, so the loop reads by
      // position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
      final List<SoundModel> _result = new ArrayList<SoundModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SoundModel _item;
        _item = new SoundModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpImage;
        _tmpImage = _cursor.getInt(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpSound;
        _tmpSound = _cursor.getInt(_cursorIndexOfSound);
        _item.setSound(_tmpSound);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // Any nonzero stored value reads back as true.
        _tmpActive = _tmp != 0;
        _item.setActive(_tmpActive);
        final boolean _tmpDownload;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownload);
        _tmpDownload = _tmp_1 != 0;
        _item.setDownload(_tmpDownload);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing returns the statement to the shared pool, even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSizeListSound() {
    final String _sql = "select count(*) from Table_Sound";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row; the fallback to 0 covers a cursor with none.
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

  // No type converters are needed; MyAppDatabase_Impl registers this list for SoundDao.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
