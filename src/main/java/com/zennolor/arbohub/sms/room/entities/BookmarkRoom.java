/*
 * Room entity for one bookmarked item, stored in the "bookmarkroom" table. Its static helpers
 * start BookmarkTask background jobs and answer through a DataCallback. The featureId column is
 * the key that both the toggle and the in-memory AppState.bookmarkRooms cache use to find items.
 */
package com.zennolor.arbohub.sms.room.entities;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;

import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.model.BookmarkRoomModel;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.sms.room.SMSDatabase;
import com.zennolor.arbohub.sms.room.helpers.BookmarkTask;

import java.io.Serializable;
import java.util.List;

@Entity(tableName = "bookmarkroom")
public class BookmarkRoom implements Serializable {

    /**
     * Room assigns this on insert when it is left at 0, so new rows should not set it.
     */
    @PrimaryKey(autoGenerate = true) public long id;

    @ColumnInfo(name = "featureId")
    public String featureId;

    @ColumnInfo(name = "featureType")
    public String featureType;

    @ColumnInfo(name = "isBookmarked")
    public Boolean isBookmarked;

    @ColumnInfo(name = "timestamp")
    public long timestamp;

    /**
     * Holds the item's data as JSON text; AddAllBookmarks writes it with Gson.
     */
    @ColumnInfo(name = "details")
    public String details;

    public BookmarkRoom() {
    }

    /**
     * Adds the bookmark if no row has its featureId, and removes that row otherwise. The callback
     * gets true after an add and false after a remove, both with code 1.
     */
    public static void addRemoveBookmark(Context context, BookmarkRoom br, DataCallback callback) {
        new BookmarkTask.AddRemoveBookmark(context, br, callback).execute();
    }

    /**
     * Answers (true or false, 2) according to whether feature_id is in the cache. When the cache
     * is empty it first loads every row into it and answers once the load reports code 1. An empty
     * table leaves the cache empty, so each later call reads the database again.
     */
    public static void isBookmarked(Context context, String feature_id, final DataCallback callback) {
        // Bookmarks are cached in memory; load them from the database first if the cache is empty
        if (AppState.bookmarkRooms.isEmpty()) {
            new BookmarkTask.LoadAllBookMarks(context, new DataCallback() {
                @Override
                public void handleData(Object o, int what) {
                    if (what == 1) {
                        if (AppState.bookmarkRooms.containsKey(feature_id)) {
                            callback.handleData(true, 2);
                        } else {
                            callback.handleData(false, 2);
                        }
                    }
                }
            }).execute();
        } else {
            if (AppState.bookmarkRooms.containsKey(feature_id)) {
                callback.handleData(true, 2);
            } else {
                callback.handleData(false, 2);
            }
        }
    }

    /**
     * Passes the rows whose featureType equals type to the callback with code 1.
     */
    public static void getBookmarksOfType(Context context, String type, DataCallback callback) {
        new BookmarkTask.GetBookmarks(SMSDatabase.getInstance(context), type, callback).execute();
    }

    public static void addAllBookmarks(Context context, List<BookmarkRoomModel> br, DataCallback callback) {
        new BookmarkTask.AddAllBookmarks(context, br, callback).execute();
    }
}
