/*
 * Background database jobs for bookmarks. Each job is an AsyncTask that runs a BookmarkRoom DAO
 * call in doInBackground and hands the result to a DataCallback from onPostExecute on the main
 * thread, always with code 1. The string constants are the featureType values that bookmarks are
 * grouped by. LoadAllBookMarks is the one job that also fills the shared AppState.bookmarkRooms
 * map, keyed by featureId.
 */
package com.zennolor.arbohub.sms.room.helpers;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;

import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.model.BookmarkRoomModel;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.sms.room.SMSDatabase;
import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;

import java.util.ArrayList;
import java.util.List;

public class BookmarkTask {

    /**
     * Values stored in featureType and passed to GetBookmarks to select one group.
     */
    public static final String MOVIES = "movies";
    public static final String CINEMAS = "cinemas";
    public static final String FEATURED_DEALS = "featureddeals";
    public static final String COUPONS = "coupons";
    public static final String LIVE_TV = "livetv";
    public static final String SHOPPING = "shopping";
    public static final String HUNGAMA_VIDEOS = "hungama_videos";
    public static final String TRENDING_TOP_VIDEOS = "trendingtopvideos";
    public static final String TOP_VIDEOS = "topvideos";
    public static final String LOCAL_NEWS = "localnews";
    public static final String NEWS = "news";
    public static final String YOUTUBE_RECOMMENDED_VIDEOS = "youtube_recommended_videos";

    /**
     * Toggles one bookmark by its featureId.
     */
    public static class AddRemoveBookmark extends AsyncTask<Void, Void, Boolean> {
        private DataCallback callback;
        private SMSDatabase db;
        private BookmarkRoom bookmarkRoom;
        private String featureType;
        Context mContext;
        AppPreferences pref;

        public AddRemoveBookmark(Context mContext, BookmarkRoom br, DataCallback callback) {
            db = SMSDatabase.getInstance(mContext);
            this.callback = callback;
            bookmarkRoom = br;
            this.mContext = mContext;
            pref = AppPreferences.getInstance(this.mContext);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Toggles the bookmark: adds it if absent, removes it otherwise
            if (db.bookmarksDao().getBookmarkById(bookmarkRoom.featureId) == null) {
                db.bookmarksDao().addBookMark(bookmarkRoom);
                callAddRemoveBookmarkAPI(bookmarkRoom, true);
                return true;
            } else {
                db.bookmarksDao().removeBookmark(bookmarkRoom.featureId);
                callAddRemoveBookmarkAPI(bookmarkRoom, false);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            // Passes the toggle result straight through: true means the bookmark now exists, false
            // means it was removed.
            if (b) {
                callback.handleData(true, 1);
            } else {
                callback.handleData(false, 1);
            }
        }

        private void callAddRemoveBookmarkAPI(BookmarkRoom br, boolean add) {
            ApiFactory.createBackendGuestApi(mContext);

        }
    }

    public static class GetBookmarks extends AsyncTask<Void, Void, List<BookmarkRoom>> {
        private SMSDatabase db;
        private DataCallback callback;
        private String featureType;

        /**
         * Takes an already opened database rather than a Context.
         */
        public GetBookmarks(SMSDatabase db, String type , DataCallback callback) {
            this.db = db;
            this.callback = callback;
            this.featureType = type;
        }

        @Override
        protected List<BookmarkRoom> doInBackground(Void... voids) {
            return db.bookmarksDao().getBookmarksOfType(featureType);
        }

        @Override
        protected void onPostExecute(List<BookmarkRoom> bookmarkRooms) {
            super.onPostExecute(bookmarkRooms);
            callback.handleData(bookmarkRooms, 1);
        }
    }

    public static class AddAllBookmarks extends AsyncTask<Void, Void, Void> {
        private SMSDatabase db;
        private DataCallback callback;
        private List<BookmarkRoomModel> brmList = new ArrayList<>();
        private Context mContext;

        /**
         * The given list replaces the empty default list; a null list makes the for-each loop in
         * doInBackground throw NullPointerException.
         */
        public AddAllBookmarks(Context mContext, List<BookmarkRoomModel> brm, DataCallback callback) {
            db = SMSDatabase.getInstance(mContext);
            this.callback = callback;
            this.brmList = brm;
            this.mContext = mContext;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Gson gson = new Gson();
            List<BookmarkRoom> bmrList = new ArrayList<>();
            // Every incoming model is saved as bookmarked, with detailsObject stored as Gson JSON
            // text and the text timestamp parsed to a long ("12345" becomes 12345). A non-numeric
            // timestamp throws NumberFormatException and stops the loop, and rows inserted before
            // it stay in place.
            for (BookmarkRoomModel brm : brmList) {
                BookmarkRoom br = new BookmarkRoom();
                br.isBookmarked = true;
                br.featureType = brm.featureType;
                br.featureId = brm.featureId;
                br.details = gson.toJson(brm.detailsObject);
                br.timestamp = Long.parseLong(brm.timestamp);
                // Rows are inserted one at a time, each as its own DAO call.
                db.bookmarksDao().addBookMark(br);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Reports true once the loop finishes; no count of inserted rows is passed on.
            callback.handleData(true, 1);
        }
    }

    public static class LoadAllBookMarks extends AsyncTask<Void, Void, List<BookmarkRoom>> {
        private SMSDatabase db;
        private DataCallback callback;

        public LoadAllBookMarks(Context context, DataCallback callback) {
            db = SMSDatabase.getInstance(context);
            this.callback = callback;
        }

        @Override
        protected List<BookmarkRoom> doInBackground(Void... voids) {
            // Rows are written into the cache on the background thread, and when two rows share a
            // featureId the later one stays in the map. A null result leaves the cache untouched
            // and delivers an empty list.
            List<BookmarkRoom> br = db.bookmarksDao().getAllBookmarks();
            if (br != null) {
                for (BookmarkRoom brs : br) {
                    AppState.bookmarkRooms.put(brs.featureId, brs);
                }
                return br;
            }
            return new ArrayList<>();
        }

        @Override
        protected void onPostExecute(List<BookmarkRoom> bookmarkRooms) {
            super.onPostExecute(bookmarkRooms);
            // The list is delivered with code 1, which BookmarkRoom.isBookmarked waits for before
            // checking the cache.
            callback.handleData(bookmarkRooms, 1);
        }
    }
}
