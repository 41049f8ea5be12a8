/*
 * Holds one shared Room database for bookmarks and exposes its BookmarksDao. getInstance builds
 * the file-backed database lazily under the class lock, so all callers get the same instance.
 * switchToInMemory closes that instance and puts an in-memory one in its place. Later getInstance
 * calls then return the in-memory database, because the field is no longer null. destroyInstance
 * closes the database and clears the field, so the next getInstance builds a new one.
 */
package com.zennolor.arbohub.sms.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;

import com.zennolor.arbohub.sms.room.daos.BookmarksDao;

public abstract class SMSDatabase extends RoomDatabase {
    /**
     * getInstance, destroyInstance and switchToInMemory all read and replace this field; null
     * means no database is open.
     */
    private static SMSDatabase INSTANCE;

    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE scheduler ADD COLUMN f_dontShow INTEGER ");
            database.execSQL("ALTER TABLE scheduler ADD COLUMN dontShow INTEGER ");
            database.execSQL("ALTER TABLE scheduler ADD COLUMN f_paid INTEGER ");
            database.execSQL("ALTER TABLE travelroom  ADD COLUMN dontShow INTEGER");
            database.execSQL("ALTER TABLE financeroom ADD COLUMN dontShow INTEGER ");
            database.execSQL("ALTER TABLE financeroom ADD COLUMN paid INTEGER ");

        }
    };

    public abstract BookmarksDao bookmarksDao();

    public static synchronized SMSDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            // The application context is passed so this long-lived singleton keeps no reference to
            // a shorter-lived context.
            RoomDatabase.Builder<SMSDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), SMSDatabase.class, "SMSDatabase");
            // When a version change has no migration path, Room drops and recreates the tables
            // instead of failing to open, so stored bookmarks are lost.
            builder.fallbackToDestructiveMigration();
            INSTANCE = (SMSDatabase) builder.build();
        }

        return INSTANCE;
    }

    public static void destroyInstance() {
        if (INSTANCE != null) {
            INSTANCE.close();
        }
        INSTANCE = null;
    }

    public static synchronized SMSDatabase switchToInMemory(Context context) {
        if (INSTANCE != null) {
            INSTANCE.close();
        }
        // The caller's context is used as given, and the in-memory data is gone once this instance
        // is closed.
        INSTANCE = (SMSDatabase) Room.inMemoryDatabaseBuilder(context, SMSDatabase.class).build();
        return INSTANCE;
    }
}
