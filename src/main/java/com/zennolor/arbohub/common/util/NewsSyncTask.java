/*
 * Fills AppState.articlesByKey from one news snapshot, rewrites the local news article table, then
 * passes the map to the NewsListener's handler. It reads the manager, context, handler and data
 * type through that listener.
 */
package com.zennolor.arbohub.common.util;

import android.os.AsyncTask;

import com.google.firebase.database.DataSnapshot;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.db.DBHelper;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.news.model.Feeds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses a news snapshot off the main thread in three levels: outer children, inner groups, then
 * articles, with each group sorted newest first. AppState.articlesByKey is keyed by the outer key,
 * so when there are several inner groups their lists are joined in turn under it. A parse failure
 * hides the progress bar and skips both the database and the handler.
 */
class NewsSyncTask extends AsyncTask<Void, Void, Void> {

    final NewsListener listener;
    final DataSnapshot snapshot;

    NewsSyncTask(NewsListener listener, DataSnapshot snapshot) {
        this.listener = listener;
        this.snapshot = snapshot;
    }


    @Override
    protected Void doInBackground(Void... params) {

        try {

            Map<String, Map<String, Feeds>> map = new HashMap<>();
            for (DataSnapshot snap : snapshot.getChildren()) {
                Map<String, Feeds> feedsMap = new HashMap<>();
                List<Article> keyArticles = new ArrayList<>();
                Iterable<DataSnapshot> datum = snap.getChildren();
                for (DataSnapshot data : datum) {
                    Iterable<DataSnapshot> feedss = data.getChildren();
                    List<Article> articles = new ArrayList<>();
                    for (DataSnapshot articleDS : feedss) {
                        articles.add(articleDS.getValue(Article.class));
                    }
                    Collections.sort(articles, listener.manager.new ArticleTimestampComparator());
                    Feeds feeds = new Feeds();
                    feeds.feeds = articles;
                    feedsMap.put(data.getKey(), feeds);
                    keyArticles.addAll(articles);
                    // The same keyArticles list is stored again after each inner group, so the
                    // entry ends up holding every group's articles in turn: groups of 2 and 3 give
                    // 5.
                    AppState.articlesByKey.put(snap.getKey(), keyArticles);
                }
                map.put(snap.getKey(), feedsMap);

            }

        } catch (Exception e) {
            e.printStackTrace();
            if (listener.manager.context instanceof BaseActivity) {
                ((BaseActivity) listener.manager.context).hideProgressBar();
            }
            return null;
        }
        // articlesByKey is never cleared here, so lists under keys missing from this snapshot
        // remain and are written to the table again.
        DBHelper dbHelper = new DBHelper(listener.manager.context);
        try {

            // Deletes all rows first; a failed delete is only printed and the inserts still run.
            dbHelper.getNewsArticleDao().deleteBuilder().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            for (List<Article> articles : AppState.articlesByKey.values()) {
                dbHelper.getNewsArticleDao().create(articles);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the helper is released even if an insert throws.
            dbHelper.close();
        }

        long date = System.currentTimeMillis();


        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs on the main thread once doInBackground returns, including its early return after a
        // parse error, so the handler then gets the map as partly filled.
        if (listener.handler != null) {
            listener.handler.handleData(AppState.articlesByKey, listener.dataType);
        }
    }
}
