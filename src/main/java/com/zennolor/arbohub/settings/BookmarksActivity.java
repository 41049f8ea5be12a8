/*
 * Shows the user's bookmarked articles in a list, or an empty-state layout when there are none.
 * Views are looked up once in onCreate. Each onResume shows a progress bar and asks
 * FirebaseManager to load bookmarks; the callback then builds a fresh NewsAdapter over
 * AppState.bookmarks.bookMarkedArticles and shows either the card or the empty layout.
 */
package com.zennolor.arbohub.settings;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.callback.DataHandler;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.FirebaseManager;
import com.zennolor.arbohub.news.ui.adapter.NewsAdapter;

public class BookmarksActivity extends BaseActivity {

    public RecyclerView bookmarksList;
    public CardView bookmarksCard;
    public RelativeLayout emptyLayout;
    LinearLayoutManager layoutManager;
    private NewsAdapter adapter;
    private ImageView backArrow;

    private void initBackButton() {
        backArrow = (ImageView) findViewById(R.id.iv_back_arrow);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookmark_activity);
        // Resets the shared AppState.pendingCount to 0 each time this screen is created.
        AppState.pendingCount = 0;
        EventLogger.noOp(this, "activity_opened", BookmarksActivity.class.getSimpleName());

        bookmarksList = (RecyclerView) findViewById(R.id.recycler);
        bookmarksCard = (CardView) findViewById(R.id.cv_main);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_no_bookmark);
        initBackButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventLogger.logPageVisit(this, "Bookmarks_Page");
        showProgressBar(getResources().getString(R.string.just_a_moment_tag));
        // Runs on every resume, so the list is rebuilt each time the screen returns to the front.
        FirebaseManager.getInstance(this).loadBookmarks(new DataHandler() {
            @Override
            public void handleData(Object data, int requestedAction) {
                // Reads the articles from AppState.bookmarks.bookMarkedArticles rather than from
                // the callback arguments; a new adapter and layout manager are set on each call.
                adapter = new NewsAdapter(BookmarksActivity.this, AppState.bookmarks.bookMarkedArticles, "", bookmarksList);
                layoutManager = new LinearLayoutManager(BookmarksActivity.this);
                bookmarksList.setLayoutManager(layoutManager);
                bookmarksList.setAdapter(adapter);
                // Both branches hide the progress bar; an empty list shows emptyLayout and hides
                // the card, otherwise the reverse.
                if (AppState.bookmarks.bookMarkedArticles.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    bookmarksCard.setVisibility(View.GONE);
                    hideProgressBar();
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    bookmarksCard.setVisibility(View.VISIBLE);
                    hideProgressBar();
                }
            }
        });
    }

    @Override
    public void retryNetwork(String action) {
        refreshActivity();
    }
}
