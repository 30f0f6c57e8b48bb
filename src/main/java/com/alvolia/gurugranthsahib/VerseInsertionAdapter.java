/*
 * Builds the insert for one Verse row: createQuery supplies SQL with five placeholders, and bind
 * fills them in column order from the Verse getters. Null strings are bound as SQL NULL through
 * bindText.
 */
package com.alvolia.gurugranthsahib;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Holds its owning DAO and inserts verses into srigurugranthsahibji.
 */
class VerseInsertionAdapter extends EntityInsertionAdapter<Verse> {
    final VerseDaoImpl owner;

    VerseInsertionAdapter(VerseDaoImpl owner, RoomDatabase __db) {
        super(__db);
        this.owner = owner;
    }

    @Override
    protected String createQuery() {
        // OR ABORT makes an insert with a duplicate id or any other constraint conflict fail with
        // an error instead of replacing the row.
        return "INSERT OR ABORT INTO `srigurugranthsahibji` (`id`,`pageno`,`pathText`,`EnglishText`,`EnglishMeaning`) VALUES (?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement stmt, Verse value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPageno());
        bindText(stmt, 3, value.getPathText());
        bindText(stmt, 4, value.getEnglishText());
        bindText(stmt, 5, value.getEnglishMeaning());
    }

    private static void bindText(SupportSQLiteStatement stmt, int index, String text) {
        if (text == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, text);
        }
    }
}
