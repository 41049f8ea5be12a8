/*
 * Concrete SMSDatabase that tells Room how to create, check and open its single table,
 * bookmarkroom. createOpenHelper wraps a RoomOpenHelper delegate in the SQLite helper built by the
 * configuration's factory. The delegate creates the table, a unique index on featureId and the
 * master row holding the identity hash. After a migration it also compares the live schema with
 * the expected one. The invalidation tracker watches bookmarkroom, clearAllTables empties it, and
 * bookmarksDao hands out one shared BookmarksDao_Impl bound to this database.
 */
package com.zennolor.arbohub.sms.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase.Callback;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.RoomOpenHelper.Delegate;
import android.arch.persistence.room.util.TableInfo;
import android.arch.persistence.room.util.TableInfo.Column;
import android.arch.persistence.room.util.TableInfo.ForeignKey;
import android.arch.persistence.room.util.TableInfo.Index;

import com.zennolor.arbohub.sms.room.daos.BookmarksDao;
import com.zennolor.arbohub.sms.room.daos.BookmarksDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class SMSDatabase_Impl extends SMSDatabase {
    /**
     * Declared volatile so that a DAO assigned under the lock in bookmarksDao is visible to
     * threads that read the field without locking.
     */
    private volatile BookmarksDao _bookmarksDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 6 is the schema version. The hash string passed at the end is compared with the one
        // stored in room_master_table when the database opens.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new Delegate(6) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // SQLite assigns id when the row is inserted with NULL. timestamp is the only
                // other NOT NULL column, so every row must supply it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarkroom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `featureId` TEXT, `featureType` TEXT, `details` TEXT, `isBookmarked` INTEGER, `timestamp` INTEGER NOT NULL)");
                // The unique index allows only one row per non-null featureId. Because of it, the
                // DAO's INSERT OR REPLACE overwrites an existing bookmark for the same feature
                // instead of failing.
                _db.execSQL("CREATE UNIQUE INDEX `index_bookmarkroom_featureId` ON `bookmarkroom` (`featureId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room reads this row on open and checks the stored schema hash against the one
                // this class was built with.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8b246aecc42128feb2a045d01b5fe9a1\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only bookmarkroom is dropped. With destructive fallback, createAllTables then
                // runs again to rebuild it.
                _db.execSQL("DROP TABLE IF EXISTS `bookmarkroom`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were added to the builder, so it is checked
                // before anything is forwarded.
                if (SMSDatabase_Impl.this.mCallbacks != null) {
                    int _size = SMSDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((Callback)SMSDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored first, before the invalidation tracker is set up and
                // before the callbacks run, so both can use it.
                SMSDatabase_Impl.this.mDatabase = _db;
                SMSDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (SMSDatabase_Impl.this.mCallbacks != null) {
                    int _size = SMSDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((Callback)SMSDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }

            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Each Column gives the name, SQL type, NOT NULL flag and primary key position. id
                // is key position 1 and every other column is 0.
                HashMap<String, Column> _columnsBookmarkRoom = new HashMap<>(6);
                _columnsBookmarkRoom.put("id", new Column("id", "INTEGER", true, 1));
                _columnsBookmarkRoom.put("featureId", new Column("featureId", "TEXT", false, 0));
                _columnsBookmarkRoom.put("featureType", new Column("featureType", "TEXT", false, 0));
                _columnsBookmarkRoom.put("details", new Column("details", "TEXT", false, 0));
                _columnsBookmarkRoom.put("isBookmarked", new Column("isBookmarked", "INTEGER", false, 0));
                _columnsBookmarkRoom.put("timestamp", new Column("timestamp", "INTEGER", true, 0));
                HashSet<ForeignKey> _foreignKeysBookmarkRoom = new HashSet<>(0);
                HashSet<Index> _indicesBookmarkRoom = new HashSet<>(1);
                _indicesBookmarkRoom.add(new Index("index_bookmarkroom_featureId", true, Arrays.asList("featureId")));
                TableInfo _infoBookmarkRoom = new TableInfo("bookmarkroom", _columnsBookmarkRoom, _foreignKeysBookmarkRoom, _indicesBookmarkRoom);
                // TableInfo.read inspects the table as it actually exists in the file after the
                // migration has run.
                TableInfo _existingBookmarkRoom = TableInfo.read(_db, "bookmarkroom");
                // Any difference in columns, types, nullability, keys or indices stops the open,
                // and the message shows both schemas.
                if (!_infoBookmarkRoom.equals(_existingBookmarkRoom)) {
                    throw new IllegalStateException("Migration didn't properly handle bookmarkroom(com.zennolor.arbohub.sms.room.entities.BookmarkRoom).\n Expected:\n" + _infoBookmarkRoom + "\n Found:\n" + _existingBookmarkRoom);
                }
            }
        }, "8b246aecc42128feb2a045d01b5fe9a1");
        // The RoomOpenHelper is set as the SQLite callback, so its create, upgrade and open logic
        // runs through the factory's helper.
        Configuration _sqliteConfig = Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Reads and writes on bookmarkroom are tracked so that observers can be told when the
        // table changes.
        return new InvalidationTracker(this, "bookmarkroom");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because deleting and vacuuming can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `bookmarkroom`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends so the write-ahead log is flushed into the main
            // file. VACUUM cannot run inside a transaction, so it is skipped while an outer
            // transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public BookmarksDao bookmarksDao() {
        // Double-checked locking: once the DAO exists, the fast path skips the lock. The second
        // check under the lock stops two threads from each building their own DAO.
        if (this._bookmarksDao != null) {
            return this._bookmarksDao;
        } else {
            synchronized(this) {
                if (this._bookmarksDao == null) {
                    this._bookmarksDao = new BookmarksDao_Impl(this);
                }

                return this._bookmarksDao;
            }
        }
    }
}
