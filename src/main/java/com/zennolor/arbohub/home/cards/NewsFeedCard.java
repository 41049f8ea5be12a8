/*
 * Builds a home-screen news card with a vertical list of AppState.newsFeedItems shown through
 * NewsCardAdapter. It adds a header with icon, title and a relative last-updated time, and a
 * view-all footer that opens the newsfeed MainActivity. It shares the item_common_card_rv layout
 * with NewsInterestCard, so this card sets the visibility, text and color of each header and
 * footer view itself.
 */
package com.zennolor.arbohub.home.cards;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.newsfeed.MainActivity;
import com.zennolor.arbohub.newsfeed.adapter.NewsCardAdapter;

@Layout(R.layout.item_common_card_rv)
public class NewsFeedCard {

    private Context context;

    @com.mindorks.placeholderview.annotations.View(R.id.recycler_view)
    RecyclerView recyclerView;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_header)
    TextView headerTitle;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_header2)
    TextView lastUpdatedView;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_footer)
    TextView viewAllView;

    @com.mindorks.placeholderview.annotations.View(R.id.iv_header)
    AppCompatImageView headerIcon;

    @com.mindorks.placeholderview.annotations.View(R.id.rl_header)
    RelativeLayout headerLayout;

    public NewsFeedCard(Context context) {
        this.context = context;
    }

    @Resolve
    public void onResolve() {
        setupView();
    }

    private void setupView() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter is handed the shared static list itself, so it shows whatever
        // AppState.newsFeedItems holds when it reads it.
        recyclerView.setAdapter(new NewsCardAdapter(context, AppState.newsFeedItems));

        headerLayout.setVisibility(View.VISIBLE);

        headerIcon.setVisibility(View.VISIBLE);
        headerIcon.setImageResource(R.drawable.ic_news_new);

        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
        headerTitle.setText(context.getResources().getString(R.string.dailyhunt_news));

        // The cast requires the card to be built with a BaseActivity as its context; any other
        // Context type throws ClassCastException here.
        String lastUpdateTime = ((BaseActivity) context).getFromSharedPref("news_last_updated_time");
        // An empty stored time skips formatting, so the label then shows the tag followed by a
        // single space and nothing else.
        String lastUpdated = lastUpdateTime.isEmpty() ? "" : DateTimeUtils.formatRelativeTime(lastUpdateTime).toString();

        lastUpdatedView.setVisibility(View.VISIBLE);
        lastUpdatedView.setText(context.getResources().getString(R.string.last_update_on_tag) + " " + lastUpdated);

        viewAllView.setVisibility(View.VISIBLE);
        viewAllView.setText(context.getResources().getString(R.string.view_all));
        // The footer is styled here because the shared layout is also configured separately by
        // NewsInterestCard.
        viewAllView.setTextColor(ContextCompat.getColor(context, R.color.watermelon));


        // Tapping view-all opens the full news feed screen; the card itself only shows the items
        // already held in AppState.
        viewAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);

            }
        });


    }
}
