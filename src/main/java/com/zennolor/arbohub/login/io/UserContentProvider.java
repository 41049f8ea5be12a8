/*
 * Serves one SQLite table, users, to other components through content URIs instead of direct
 * database access. onCreate opens the database once through DatabaseHelper, and every later call
 * uses that one shared connection. A static UriMatcher sorts URIs into the whole table (users) or
 * one row (users/#). Delete and update accept only the whole-table form, query accepts any URI,
 * and insert does not match the URI. Each write calls notifyChange, and each query cursor
 * registers on its own URI, so cursors watching an affected URI can reload.
 */
package com.zennolor.arbohub.login.io;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.HashMap;

public class UserContentProvider extends ContentProvider {
	/**
	 * Base for the URIs that insert returns: a new row with rowid 7 comes back as this URI with /7
	 * appended.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://com.zennolor.arbohub.UserContentProvider/users");

	/**
	 * Opened in onCreate and shared by every later query and write; nothing here reopens or closes
	 * it.
	 */
	private SQLiteDatabase database;

	        /**
	         * Resolves URIs under this authority to users or user_id; any other URI gives
	         * UriMatcher.NO_MATCH.
	         */
	        static final UriMatcher uriMatcher;
	        /**
	         * Refilled by query on every call with the same six column names, each mapped to
	         * itself; _id is not among them.
	         */
	        private static HashMap<String, String> projectionMap;
	        static final int users = 1;
	        static final int user_id = 2;

	        static {
	        	Uri.parse("content://com.harman.panasonicaicollection.provider/loginInfo");
	        	projectionMap = new HashMap<String, String>();
	                // Create and initialize URI matcher.
	                uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	                uriMatcher.addURI("com.zennolor.arbohub.UserContentProvider", "users", users);
	                // # matches digits only, so .../users/12 gives user_id while .../users/abc
	                // gives no match.
	                uriMatcher.addURI("com.zennolor.arbohub.UserContentProvider", "users/#", user_id);
	        }


	        // Content provider must be public.
	        public UserContentProvider() {
	        	Uri.parse("content://com.harman.panasonicaicollection.provider/loginInfo");
	        }

	        @Override
	        public int delete(Uri uri, String selection, String[] selectionArgs) {
	        	// A row URI such as .../users/3 throws here, so a single row can be deleted only
	        	// through a selection on the table URI.
	        	switch(uriMatcher.match(uri)){
	                case users:
	                    break;

	                default:
	                        // If the URI doesn't match any of the known patterns, throw an exception.
	                    throw new IllegalArgumentException("Unknown URI " + uri);
	            }

	            // Returns the rows removed; a null selection removes every row in users.
	            int count = database.delete("users", selection, selectionArgs);


	            // Sent even when count is 0.
	            getContext().getContentResolver().notifyChange(uri, null);

	            return count;
	        }

	        @Override
	        public String getType(Uri uri) {
	                // No MIME type is reported for any URI, including the two matched patterns.
	                return null;
	        }

	        @Override
	        public Uri insert(Uri uri, ContentValues values) {
	            // insert returns the new rowid, or -1 when the row could not be written.
	            long rowID = database.insert("users", "", values);
	            // Any positive rowid counts as success, and the change is announced on the row URI
	            // rather than on the URI passed in.
	            if (rowID > 0 ) {
	            	Uri _uri = ContentUris.withAppendedId(CONTENT_URI, rowID);
	                getContext().getContentResolver().notifyChange(_uri, null);
	                return _uri;
	            }

	            // Reached on -1, so the caller gets an exception, never a null URI.
	            throw new SQLException("Failed to add a record into " + uri);
	        }

	        @Override
	        public boolean onCreate() {
	            Context context = getContext();
	            DatabaseHelper dbHelper = new DatabaseHelper(context);
	            // Opening a writable database is what runs DatabaseHelper.onCreate on first use,
	            // or onUpgrade after a version change.
	            database = dbHelper.getWritableDatabase();
	            return (database == null)? false:true;

	        }

	        @Override
	        public Cursor query(Uri uri, String[] projection, String selection,
	                        String[] selectionArgs, String sortOrder) {
	            // A new builder for each call, so strict mode and the projection map apply only to
	            // this query.
	            SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
	            sqLiteQueryBuilder.setTables("users");

	            projectionMap.put("FIRSTNAME", "FIRSTNAME");
	            projectionMap.put("LASTNAME", "LASTNAME");
	            projectionMap.put("TOKEN", "TOKEN");
	            projectionMap.put("TYPE", "TYPE");
	            projectionMap.put("ID", "ID");
	            projectionMap.put("LOGIN_STATUS", "LOGIN_STATUS");





	            // Only the whole-table URI gets strict mode and the projection map; the row and
	            // unmatched cases query users without them.
	            switch (uriMatcher.match(uri)) {
	                    case users:
	                    	sqLiteQueryBuilder.setStrict( true );
	                    	sqLiteQueryBuilder.setProjectionMap(projectionMap);
	                            break;

	                    case user_id:
	                    	// ANDs _id=? onto the caller's selection; .../users/4 with TYPE=?
	                    	// becomes (_id=?) AND (TYPE=?).
	                    	selection = DatabaseUtils.concatenateWhere("_id=?", selection);
	                    	// The id goes first to bind the leading placeholder; .../users/4 with
	                    	// args {"x"} gives {"4","x"}.
	                    	selectionArgs = DatabaseUtils.appendSelectionArgs(new String[]{String.valueOf(ContentUris.parseId(uri))}, selectionArgs);
	                            break;

	                    // An unmatched URI still queries the whole users table with the caller's
	                    // selection.
	                    default:
	                            break;

	            }


	            if (sortOrder == null || sortOrder.isEmpty()){
	                   // Null or empty sortOrder falls back to ascending FIRSTNAME.
	                   sortOrder = "FIRSTNAME";
	            }

	            Cursor c = sqLiteQueryBuilder.query(database,  projection,  selection, selectionArgs,
	                                                null, null, sortOrder);

	            c.setNotificationUri(getContext().getContentResolver(), uri);
	            return c;
	        }

	        @Override
	        public int update(Uri uri, ContentValues values, String selection,
	                        String[] selectionArgs) {

	        	switch(uriMatcher.match(uri)){
	                case users:
	                    break;

	                default:
	                        // If the URI doesn't match any of the known patterns, throw an exception.
	                    throw new IllegalArgumentException("Unknown URI " + uri);
	            }

	        	 // The selection string plays no part: rows match on the text column ID, so
	        	 // selectionArgs must hold exactly one value.
	        	 int count = database.update(
	                     "users",
	                     values,
	                     "ID=?",
	                 selectionArgs);

	             getContext().getContentResolver().notifyChange(uri, null);

	             return count;

	        }

	    /**
	     * Opens the arbohub database at schema version 1 and builds users on first use.
	     */
	    private static class DatabaseHelper extends SQLiteOpenHelper{

	        // Constructor

	        DatabaseHelper(Context context){
	            super(context,
	                  "arbohub",
	                              null, 1);
	        }

	        @Override
	        public void onCreate(SQLiteDatabase db) {
	            // _id is the rowid that insert and users/# refer to; ID is a separate text column
	            // that update matches on.
	            String sqlCode = " CREATE TABLE users (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
					" FIRSTNAME TEXT, " +
					" LASTNAME TEXT, " +
					" ID TEXT, " +
					" TOKEN TEXT, " +
					" TYPE TEXT, " +
					" LOGIN_STATUS TEXT" +
					");";
	            db.execSQL(sqlCode);
	        }

	        @Override
	        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	            // Any version change drops users with every stored row and recreates it empty.
	            db.execSQL("DROP TABLE IF EXISTS users");

	            onCreate(db);
	        }

	    }
	}
