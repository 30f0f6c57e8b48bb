/*
 * Implements the page query with Room's low-level helpers: it binds the page number into a pooled
 * statement, runs it on the calling thread and maps each cursor row into a Verse by column name.
 * The constructor also builds an insertion adapter on the same database.
 */
package com.alvolia.gurugranthsahib;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VerseDaoImpl implements VerseDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<Verse> __insertionAdapterOfVerse;

  public VerseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVerse = new VerseInsertionAdapter(this,__db);
  }

  @Override
  public List<Verse> findByPage(int pageNo) {
    final String _sql = "SELECT * FROM srigurugranthsahibji WHERE pageno = ?";
    // Taken from Room's shared pool with one argument slot; the finally block must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQL argument indexes start at 1.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageNo);
    this.__db.assertNotSuspendingTransaction();
    // The third argument asks Room not to copy the cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPageno = CursorUtil.getColumnIndexOrThrow(_cursor, "pageno");
      final int _cursorIndexOfPathText = CursorUtil.getColumnIndexOrThrow(_cursor, "pathText");
      final int _cursorIndexOfEnglishText = CursorUtil.getColumnIndexOrThrow(_cursor, "EnglishText");
      final int _cursorIndexOfEnglishMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "EnglishMeaning");
      // Sized to the row count; a page with no rows yields an empty list, not null.
      final List<Verse> _result = new ArrayList<Verse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Verse _item;
        _item = new Verse();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpPageno;
        _tmpPageno = _cursor.getInt(_cursorIndexOfPageno);
        _item.setPageno(_tmpPageno);
        final String _tmpPathText;
        _tmpPathText = _cursor.getString(_cursorIndexOfPathText);
        _item.setPathText(_tmpPathText);
        final String _tmpEnglishText;
        _tmpEnglishText = _cursor.getString(_cursorIndexOfEnglishText);
        _item.setEnglishText(_tmpEnglishText);
        final String _tmpEnglishMeaning;
        _tmpEnglishMeaning = _cursor.getString(_cursorIndexOfEnglishMeaning);
        _item.setEnglishMeaning(_tmpEnglishMeaning);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping a row throws, so the cursor closes and the statement returns to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

}
