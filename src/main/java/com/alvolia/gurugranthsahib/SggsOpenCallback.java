package com.alvolia.gurugranthsahib;

import androidx.room.b.e;
import androidx.room.b.e.a_2;
import androidx.room.b.e.b_2;
import androidx.room.b.e.d_2;
import androidx.room.u;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room database open/migration callback for the verse table.
 */
class SggsOpenCallback extends u.a_2 {

    private final AppDatabase_Impl database;

    /**
     * version is passed straight to the superclass. The identity hash written in the create step
     * below is a separate, hard-coded value.
     */
    SggsOpenCallback(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    /**
     * Creates the verse table and the master table. IF NOT EXISTS lets this run on a database
     * where either table already exists.
     */
    @Override
    public void a(b.n.a.b_2 supportDatabase) {
        supportDatabase.a("CREATE TABLE IF NOT EXISTS `srigurugranthsahibji` (`id` INTEGER NOT NULL, `pageno` INTEGER NOT NULL, `pathText` TEXT, `EnglishText` TEXT, `EnglishMeaning` TEXT, PRIMARY KEY(`id`))");
        supportDatabase.a("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running the create step
        // again overwrites the hash rather than adding a row.
        supportDatabase.a("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '427e806e24d99f063b6fc6cac40ae27e')");
    }

    /**
     * Drops the verse table, then notifies every entry in database.h in list order.
     */
    @Override
    public void b(b.n.a.b_2 supportDatabase) {
        supportDatabase.a("DROP TABLE IF EXISTS `srigurugranthsahibji`");
        if (this.database.h != null) {
            // count is read once, so entries added to h during the loop are not visited.
            for (int i = 0, count = this.database.h.size(); i < count; i++) {
                this.database.h.get(i).b(supportDatabase);
            }
        }
    }

    @Override
    protected void c(b.n.a.b_2 supportDatabase) {
        if (this.database.h != null) {
            for (int i = 0, count = this.database.h.size(); i < count; i++) {
                this.database.h.get(i).a(supportDatabase);
            }
        }
    }

    /**
     * database.a is assigned before database.a(...) is called and before the h entries run, so all
     * of them see the new database.
     */
    @Override
    public void d(b.n.a.b_2 supportDatabase) {
        this.database.a = supportDatabase;
        this.database.a(supportDatabase);
        if (this.database.h != null) {
            for (int i = 0, count = this.database.h.size(); i < count; i++) {
                this.database.h.get(i).c(supportDatabase);
            }
        }
    }

    @Override
    public void e(b.n.a.b_2 supportDatabase) {
    }

    @Override
    public void f(b.n.a.b_2 supportDatabase) {
        androidx.room.b.c_2.a(supportDatabase);
    }

    /**
     * The expected schema must match the CREATE TABLE statement above column for column. If one
     * changes without the other, the check returns false.
     */
    @Override
    protected u.b_2 g(b.n.a.b_2 supportDatabase) {
        HashMap<String, a_2> columns = new HashMap<>(5);
        // Only id has primary-key position 1. id and pageno are the NOT NULL columns, matching the
        // CREATE statement.
        columns.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        columns.put("pageno", new a_2("pageno", "INTEGER", true, 0, null, 1));
        columns.put("pathText", new a_2("pathText", "TEXT", false, 0, null, 1));
        columns.put("EnglishText", new a_2("EnglishText", "TEXT", false, 0, null, 1));
        columns.put("EnglishMeaning", new a_2("EnglishMeaning", "TEXT", false, 0, null, 1));

        HashSet<b_2> foreignKeys = new HashSet<>(0);
        HashSet<d_2> indices = new HashSet<>(0);

        e expectedSchema = new e(
                "srigurugranthsahibji",
                columns,
                foreignKeys,
                indices
        );

        e currentSchema = e.a(supportDatabase, "srigurugranthsahibji");
        if (!expectedSchema.equals(currentSchema)) {
            // The message prints both schemas so a mismatch can be read directly from the failure
            // text.
            return new u.b_2(false, "srigurugranthsahibji(com.alvolia.gurugranthsahib.Sggs).\n Expected:\n" + expectedSchema + "\n Found:\n" + currentSchema);
        }

        return new u.b_2(true, null);
    }
}
