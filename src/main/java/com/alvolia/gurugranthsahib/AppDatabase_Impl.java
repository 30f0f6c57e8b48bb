/*
 * Gives Room the open helper, invalidation tracker and DAO for the verse database, and checks its
 * one `srigurugranthsahibji` table. createOpenHelper wraps an SggsOpenCallback in a
 * RoomOpenHelper, and Room calls back into it to create, drop, migrate, open and validate the
 * table. On open, the callback stores the database in the shared mDatabase field and starts
 * invalidation tracking before it runs the registered mCallbacks. verseDao builds one VerseDaoImpl
 * the first time it is asked for and hands back that same object after that.
 */
package com.alvolia.gurugranthsahib;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's implementation of AppDatabase, found by its name; SggsOpenCallback lives here because it
 * reaches RoomDatabase's protected members.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Null until the first verseDao call. After that it holds the single DAO for this database.
     */
    private VerseDao verseDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The same hash string is written into room_master_table by createAllTables. The 1 is the
        // schema version passed to the delegate.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new SggsOpenCallback(this, 1),
                "427e806e24d99f063b6fc6cac40ae27e");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the verse table is tracked. The two empty maps mean there are no shadow tables and
        // no views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "srigurugranthsahibji");
    }

    @Override
    public void clearAllTables() {
        // Deletes every row but keeps the table and its schema.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `srigurugranthsahibji`");
    }

    @Override
    public synchronized VerseDao verseDao() {
        // The method is synchronized, so two threads racing here still get one shared DAO.
        if (verseDao == null) {
            verseDao = new VerseDaoImpl(this);
        }
        return verseDao;
    }

    /**
     * Room database open/migration callback for the verse table.
     */
    static class SggsOpenCallback extends RoomOpenHelper.Delegate {

        private final AppDatabase_Impl database;

        SggsOpenCallback(AppDatabase_Impl database, int version) {
            super(version);
            this.database = database;
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase supportDatabase) {
            // Nullability here must match onValidateSchema: id and pageno are NOT NULL, while the
            // three text columns may hold null. id is the primary key.
            supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `srigurugranthsahibji` (`id` INTEGER NOT NULL, `pageno` INTEGER NOT NULL, `pathText` TEXT, `EnglishText` TEXT, `EnglishMeaning` TEXT, PRIMARY KEY(`id`))");
            supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE leaves a single row with this id, even if this runs more than
            // once.
            supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '427e806e24d99f063b6fc6cac40ae27e')");
        }

        /**
         * Drops the verse table, then notifies every entry in database.mCallbacks in list order.
         */
        @Override
        public void dropAllTables(SupportSQLiteDatabase supportDatabase) {
            supportDatabase.execSQL("DROP TABLE IF EXISTS `srigurugranthsahibji`");
            if (this.database.mCallbacks != null) {
                // count is read once, so entries added to mCallbacks during the loop are not visited.
                for (int i = 0, count = this.database.mCallbacks.size(); i < count; i++) {
                    this.database.mCallbacks.get(i).onDestructiveMigration(supportDatabase);
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase supportDatabase) {
            if (this.database.mCallbacks != null) {
                for (int i = 0, count = this.database.mCallbacks.size(); i < count; i++) {
                    this.database.mCallbacks.get(i).onCreate(supportDatabase);
                }
            }
        }

        /**
         * database.mDatabase is assigned before database.internalInitInvalidationTracker(...) is called
         * and before the mCallbacks entries run, so all of them see the new database.
         */
        @Override
        public void onOpen(SupportSQLiteDatabase supportDatabase) {
            this.database.mDatabase = supportDatabase;
            this.database.internalInitInvalidationTracker(supportDatabase);
            if (this.database.mCallbacks != null) {
                for (int i = 0, count = this.database.mCallbacks.size(); i < count; i++) {
                    this.database.mCallbacks.get(i).onOpen(supportDatabase);
                }
            }
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase supportDatabase) {
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase supportDatabase) {
            // Runs before a migration. The matching onPostMigrate step does nothing.
            DBUtil.dropFtsSyncTriggers(supportDatabase);
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportDatabase) {
            HashMap<String, TableInfo.Column> columns = new HashMap<>(5);
            // The third argument is notNull, and the fourth is the column's position in the
            // primary key: 1 for id and 0 for columns outside the key.
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("pageno", new TableInfo.Column("pageno", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("pathText", new TableInfo.Column("pathText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("EnglishText", new TableInfo.Column("EnglishText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("EnglishMeaning", new TableInfo.Column("EnglishMeaning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));

            HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(0);

            TableInfo expectedSchema = new TableInfo(
                    "srigurugranthsahibji",
                    columns,
                    foreignKeys,
                    indices
            );

            TableInfo currentSchema = TableInfo.read(supportDatabase, "srigurugranthsahibji");
            // Any difference fails the open, for example an asset database whose pageno column
            // allows null. The message lists the expected schema and the found schema.
            if (!expectedSchema.equals(currentSchema)) {
                return new RoomOpenHelper.ValidationResult(false, "srigurugranthsahibji(com.alvolia.gurugranthsahib.Sggs).\n Expected:\n" + expectedSchema + "\n Found:\n" + currentSchema);
            }

            // A passing check carries no message.
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
