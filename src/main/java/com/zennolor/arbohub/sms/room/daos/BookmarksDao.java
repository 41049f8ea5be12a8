/*
 * Bookmark storage operations. In BookmarksDao_Impl, removeBookmark and getBookmarkById match on
 * featureId, not on the row id.
 */
package com.zennolor.arbohub.sms.room.daos;

import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;

import java.util.List;

public interface BookmarksDao {
    long addBookMark(BookmarkRoom bookmarkRoom);

    int removeBookmark(String id);

    List<BookmarkRoom> getAllBookmarks();

    List<BookmarkRoom> getBookmarksOfType(String type);

    BookmarkRoom getBookmarkById(String id);
}
