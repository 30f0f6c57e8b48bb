package com.alvolia.gurugranthsahib;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VerseDaoImpl implements VerseDao {
  private final androidx.room.s __db;
  private final androidx.room.b_2<Verse> __insertionAdapterOfVerse;

  public VerseDaoImpl(androidx.room.s __db) {
    this.__db = __db;
    this.__insertionAdapterOfVerse = new VerseInsertionAdapter(this,__db);
  }

  @Override
  public List<Verse> findByPage(int pageNo) {
    final String _sql = "SELECT * FROM srigurugranthsahibji WHERE pageno = ?";
    // The 1 equals the number of ? placeholders in _sql; change both together.
    final androidx.room.v _statement = androidx.room.v.a(_sql, 1);
    // SQL placeholder indexes start at 1, not 0.
    int _argIndex = 1;
    _statement.a(_argIndex, pageNo);
    this.__db.b();
    final Cursor _cursor = androidx.room.b.c_2.a(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop, so the column order of SELECT *
      // does not matter.
      final int _cursorIndexOfId = androidx.room.b.b_2.a(_cursor, "id");
      final int _cursorIndexOfPageno = androidx.room.b.b_2.a(_cursor, "pageno");
      final int _cursorIndexOfPathText = androidx.room.b.b_2.a(_cursor, "pathText");
      final int _cursorIndexOfEnglishText = androidx.room.b.b_2.a(_cursor, "EnglishText");
      final int _cursorIndexOfEnglishMeaning = androidx.room.b.b_2.a(_cursor, "EnglishMeaning");
      // Sized to the row count; with no matching rows the result is an empty list, not null.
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
      // Runs after the return value is built and also when reading a row throws, so the cursor is
      // closed either way.
      _cursor.close();
      _statement.c();
    }
  }

}
