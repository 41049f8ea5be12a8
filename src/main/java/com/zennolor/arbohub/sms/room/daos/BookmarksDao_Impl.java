/*
 * Implements BookmarksDao with raw SQL against the bookmarkroom table of the database passed in.
 * Writes go through a reusable insertion adapter or a shared delete statement, and each write runs
 * in a transaction. Reads acquire a pooled query and map each cursor row to a BookmarkRoom. The
 * cursor is closed and the query released in finally blocks. Every read maps columns the same way,
 * turning the nullable integer isBookmarked into a Boolean that may be null.
 */
package com.zennolor.arbohub.sms.room.daos;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;

import java.util.ArrayList;
import java.util.List;

public class BookmarksDao_Impl implements BookmarksDao {
    private final RoomDatabase __db;
    /**
     * Holds the compiled INSERT OR REPLACE statement and binds one BookmarkRoom per call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfBookmarkRoom;
    /**
     * A single delete statement reused across calls, so every acquire must be paired with a
     * release.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveBookmark;

    public BookmarksDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBookmarkRoom = new EntityInsertionAdapter<BookmarkRoom>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next id. For
                // example, a new bookmark with id 0 gets a fresh id, while id 5 replaces row 5. A
                // clash on the unique featureId also replaces the older row.
                return "INSERT OR REPLACE INTO `bookmarkroom`(`id`,`featureId`,`featureType`,`details`,`isBookmarked`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookmarkRoom value) {
                // Parameter positions 1 to 6 follow the column list in createQuery, so changing
                // one means changing the other.
                stmt.bindLong(1, value.id);
                if (value.featureId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.featureId);
                }

                if (value.featureType == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.featureType);
                }

                if (value.details == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.details);
                }

                // A null Boolean is stored as NULL, true as 1 and false as 0.
                Integer _tmp;
                if (value.isBookmarked == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isBookmarked ? 1 : 0;
                }

                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, (long)_tmp);
                }

                stmt.bindLong(6, value.timestamp);
            }
        };
        this.__preparedStmtOfRemoveBookmark = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "Delete from bookmarkroom where featureId=?";
            }
        };
    }

    @Override
    public long addBookMark(BookmarkRoom bookmarkRoom) {
        // The insert runs inside a transaction. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the transaction back.
        this.__db.beginTransaction();

        long insertedId;
        try {
            // Returns the rowid of the row that was inserted or that replaced an older one.
            long _result = this.__insertionAdapterOfBookmarkRoom.insertAndReturnId(bookmarkRoom);
            this.__db.setTransactionSuccessful();
            insertedId = _result;
        } finally {
            this.__db.endTransaction();
        }

        return insertedId;
    }

    @Override
    public List<BookmarkRoom> getAllBookmarks() {
        String _sql = "Select * from bookmarkroom";
        // The 0 is the number of bind arguments. acquire takes a query from Room's pool, and the
        // release in the finally block returns it.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        Cursor _cursor = this.__db.query(_statement);

        List<BookmarkRoom> bookmarks;
        try {
            // Throws if a column is missing, which would mean the table does not match the entity.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfFeatureId = _cursor.getColumnIndexOrThrow("featureId");
            int _cursorIndexOfFeatureType = _cursor.getColumnIndexOrThrow("featureType");
            int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
            int _cursorIndexOfIsBookmarked = _cursor.getColumnIndexOrThrow("isBookmarked");
            int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
            // The list is sized to the row count up front. An empty table gives an empty list,
            // never null.
            List<BookmarkRoom> _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                BookmarkRoom _item = new BookmarkRoom();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.featureId = _cursor.getString(_cursorIndexOfFeatureId);
                _item.featureType = _cursor.getString(_cursorIndexOfFeatureType);
                _item.details = _cursor.getString(_cursorIndexOfDetails);
                Integer _tmp;
                // NULL becomes null, 0 becomes false and any other value becomes true, the reverse
                // of the insert mapping.
                if (_cursor.isNull(_cursorIndexOfIsBookmarked)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsBookmarked);
                }

                _item.isBookmarked = _tmp == null ? null : _tmp != 0;
                _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _result.add(_item);
            }

            bookmarks = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return bookmarks;
    }

    @Override
    public BookmarkRoom getBookmarkById(String id) {
        // Matches on featureId, not id. Because featureId is unique, limit 1 returns the only
        // possible match.
        String _sql = "Select * from bookmarkroom where featureId=? limit 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Binding null returns no row, since featureId=NULL is never true in SQL.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }

        Cursor _cursor = this.__db.query(_statement);

        BookmarkRoom bookmark;
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfFeatureId = _cursor.getColumnIndexOrThrow("featureId");
            int _cursorIndexOfFeatureType = _cursor.getColumnIndexOrThrow("featureType");
            int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
            int _cursorIndexOfIsBookmarked = _cursor.getColumnIndexOrThrow("isBookmarked");
            int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
            BookmarkRoom _result;
            // moveToFirst fails on an empty result, so an unknown featureId returns null.
            if (_cursor.moveToFirst()) {
                _result = new BookmarkRoom();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.featureId = _cursor.getString(_cursorIndexOfFeatureId);
                _result.featureType = _cursor.getString(_cursorIndexOfFeatureType);
                _result.details = _cursor.getString(_cursorIndexOfDetails);
                Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsBookmarked)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsBookmarked);
                }

                _result.isBookmarked = _tmp == null ? null : _tmp != 0;
                _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            } else {
                _result = null;
            }

            bookmark = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return bookmark;
    }

    @Override
    public List<BookmarkRoom> getBookmarksOfType(String type) {
        // Sorted by timestamp, largest first, so the newest bookmarks of the type come first.
        String _sql = "Select * from bookmarkroom where featureType=? order by timestamp desc";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }

        Cursor _cursor = this.__db.query(_statement);

        List<BookmarkRoom> bookmarks;
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfFeatureId = _cursor.getColumnIndexOrThrow("featureId");
            int _cursorIndexOfFeatureType = _cursor.getColumnIndexOrThrow("featureType");
            int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("details");
            int _cursorIndexOfIsBookmarked = _cursor.getColumnIndexOrThrow("isBookmarked");
            int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
            List<BookmarkRoom> _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                BookmarkRoom _item = new BookmarkRoom();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.featureId = _cursor.getString(_cursorIndexOfFeatureId);
                _item.featureType = _cursor.getString(_cursorIndexOfFeatureType);
                _item.details = _cursor.getString(_cursorIndexOfDetails);
                Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsBookmarked)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsBookmarked);
                }

                _item.isBookmarked = _tmp == null ? null : _tmp != 0;
                _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _result.add(_item);
            }

            bookmarks = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return bookmarks;
    }

    @Override
    public int removeBookmark(String id) {
        // The statement is acquired before the transaction and released in finally even if the
        // delete throws, so it is free for the next call.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfRemoveBookmark.acquire();
        this.__db.beginTransaction();

        int deletedRows;
        try {
            if (id == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, id);
            }

            // Returns the number of rows deleted. For a non-null featureId this is 0 or 1 because
            // of the unique index; for null it is 0.
            int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            deletedRows = _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfRemoveBookmark.release(_stmt);
        }

        return deletedRows;
    }
}
