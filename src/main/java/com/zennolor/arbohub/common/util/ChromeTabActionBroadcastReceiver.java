/*
 * Handles menu-item broadcasts from a custom tab: the string extra under fromExtraKey, compared in
 * lowercase, names the screen that opened the tab, and an integer action source picks between
 * sharing and toggling a bookmark. Sharing goes to a static method of that screen's adapter, or,
 * for bookmarks, to BaseActivity.shareNews with a serialized Article. Toggling decodes a
 * BookmarkRoom from JSON, then an Article from its details JSON, hands the bookmark to
 * BookmarkRoom.addRemoveBookmark, and in the callback updates the shared AppState.bookmarkRooms
 * map and shows a toast. Intents without the from extra, or with an unknown screen or source, are
 * ignored.
 */
package com.zennolor.arbohub.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.news.ui.adapter.NewsAdapter;
import com.zennolor.arbohub.news.ui.adapter.NewsHomeAdapter;
import com.zennolor.arbohub.search.ui.SearchAdapter;
import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;

/**
 * A {@link BroadcastReceiver} that receives and handles click events
 * on the custom menu item that is available through the Chrome Tabs
 * UI.
 */
public class ChromeTabActionBroadcastReceiver extends BroadcastReceiver {
    /**
     * The position arrives as a string extra and is turned into an index with Integer.parseInt, so
     * a non-numeric value throws NumberFormatException inside onReceive.
     */
    public static String positionExtraKey = "action_position";
    /**
     * Matching is case-insensitive because the value is lowercased first: "Home" and "HOME" both
     * take the home branch.
     */
    public static String fromExtraKey = "action_from";

    @Override
    public void onReceive(final Context context, Intent intent) {
        if(intent.hasExtra(fromExtraKey)) {
            switch (intent.getStringExtra(fromExtraKey).toLowerCase()) {
                case "home": {
                    // action source 1 shares the item, 2 toggles its bookmark
                    switch (intent.getIntExtra("org.chromium.customtabsdemos.ACTION_SOURCE", -1)) {
                        case 1:
                            if(intent.hasExtra(positionExtraKey)) {
                                NewsHomeAdapter.shareArticle(Integer.parseInt(intent.getStringExtra(positionExtraKey)));
                            }
                            break;
                        case 2:
                            String bookmarkDetails = intent.getStringExtra("bookmark_details");
                            Gson gson = new Gson();
                            // bookmark_details holds a BookmarkRoom as JSON whose details field is
                            // itself JSON for an Article; Gson returns null for a null string,
                            // which the next check catches before the second parse.
                            final BookmarkRoom bookmark = gson.fromJson(bookmarkDetails, BookmarkRoom.class);
                            if (bookmark != null && bookmark.details != null) {
                                final Article article = gson.fromJson(bookmark.details, Article.class);
                                // bookmark and article are final because the callback reads them
                                // later; data is expected as a Boolean, true meaning the bookmark
                                // now exists and false that it was removed.
                                BookmarkRoom.addRemoveBookmark(context, bookmark, new DataCallback() {
                                    @Override
                                    public void handleData(Object data, int requestCode) {
                                        boolean status = (boolean) data;
                                        if (status) {
                                            // Keyed by article.id, so the in-memory map follows
                                            // the toggle result.
                                            AppState.bookmarkRooms.put(article.id, bookmark);
                                            Toast.makeText(context, context.getString(R.string.bookmarked), Toast.LENGTH_SHORT).show();
                                        } else {
                                            AppState.bookmarkRooms.remove(article.id);
                                            Toast.makeText(context, context.getString(R.string.bookmark_removed), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                    }
                    // The inner switch has no break after case 2, but as the last case nothing
                    // falls through; this break leaves the outer switch.
                    break;
                }
                // Same actions as the home branch, but sharing goes through NewsAdapter.
                case "inside": {
                    switch (intent.getIntExtra("org.chromium.customtabsdemos.ACTION_SOURCE", -1)) {
                        case 1:
                            if (intent.hasExtra(positionExtraKey)) {
                                NewsAdapter.shareArticle(Integer.parseInt(intent.getStringExtra(positionExtraKey)));
                            }
                            break;
                        case 2:
                            String bookmarkDetails = intent.getStringExtra("bookmark_details");
                            Gson gson = new Gson();
                            final BookmarkRoom bookmark = gson.fromJson(bookmarkDetails, BookmarkRoom.class);
                            // The Article is parsed before the toggle so the callback can key the
                            // map by its id.
                            final Article article = gson.fromJson(bookmark.details, Article.class);

                            BookmarkRoom.addRemoveBookmark(context, bookmark, new DataCallback() {
                                @Override
                                public void handleData(Object data, int requestCode) {
                                    boolean status = (boolean) data;
                                    if (status) {
                                        AppState.bookmarkRooms.put(article.id, bookmark);
                                        Toast.makeText(context, context.getString(R.string.bookmarked), Toast.LENGTH_SHORT).show();
                                    } else {
                                        AppState.bookmarkRooms.remove(article.id);
                                        Toast.makeText(context, context.getString(R.string.bookmark_removed), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                    }
                    break;
                }
                // The action source is ignored: any broadcast with a position shares through
                // SearchAdapter.
                case "search": {
                    if (intent.hasExtra(positionExtraKey)) {
                        SearchAdapter.shareItem(Integer.parseInt(intent.getStringExtra(positionExtraKey)));
                    }
                    break;
                }
                case "bookmark": {
                    switch (intent.getIntExtra("org.chromium.customtabsdemos.ACTION_SOURCE", -1)) {
                        case 1:
                            // Both extras are required, though only ARTICLE is used; it is read as
                            // a Serializable and cast to Article.
                            if (intent.hasExtra(positionExtraKey) && intent.hasExtra("ARTICLE")) {
                                BaseActivity.shareNews((Article) intent.getSerializableExtra("ARTICLE"));
                            }
                            break;
                        case 2:
                            String bookmarkDetails = intent.getStringExtra("bookmark_details");
                            Gson gson = new Gson();
                            final BookmarkRoom bookmark = gson.fromJson(bookmarkDetails, BookmarkRoom.class);
                            final Article article = gson.fromJson(bookmark.details, Article.class);

                            BookmarkRoom.addRemoveBookmark(context, bookmark, new DataCallback() {
                                @Override
                                public void handleData(Object data, int requestCode) {
                                    boolean status = (boolean) data;
                                    if (status) {
                                        AppState.bookmarkRooms.put(article.id, bookmark);
                                        Toast.makeText(context, context.getString(R.string.bookmarked), Toast.LENGTH_SHORT).show();
                                    } else {
                                        AppState.bookmarkRooms.remove(article.id);
                                        Toast.makeText(context, context.getString(R.string.bookmark_removed), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            break;
                    }
                    break;
                }
                // Unrecognized screen names are ignored.
                default:

                    break;
            }
        }
    }
}
