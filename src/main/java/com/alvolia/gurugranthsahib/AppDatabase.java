package com.alvolia.gurugranthsahib;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The verse database, built once by Room from the sample database shipped in assets.
 */
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract VerseDao verseDao();

    // Pages query in onCreateView, so main-thread queries are allowed.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "sggs.db")
                    .createFromAsset("sggs.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
