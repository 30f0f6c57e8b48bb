package com.alvolia.gurugranthsahib;

/**
 * Holds its owning DAO and adds no behavior beyond the constructor.
 */
class VerseInsertionAdapter extends androidx.room.b_2<Verse> {
    final VerseDaoImpl owner;

    /**
     * Uses the same database as the owning VerseDaoImpl.
     */
    VerseInsertionAdapter(VerseDaoImpl owner, androidx.room.s __db) {
        super(__db);
        this.owner = owner;
    }
}
