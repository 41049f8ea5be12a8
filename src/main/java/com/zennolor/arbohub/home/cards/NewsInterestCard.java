/*
 * Builds a home-screen card listing news in a vertical RecyclerView through NewsHomeAdapter, with
 * a header and a view-all footer that opens NewsActivity. It uses the same item_common_card_rv
 * layout and the same setup steps as NewsFeedCard. It differs in the adapter, the header title
 * string and the footer's target screen.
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
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.news.ui.NewsActivity;
import com.zennolor.arbohub.news.ui.adapter.NewsHomeAdapter;

@Layout(R.layout.item_common_card_rv)
public class NewsInterestCard {

    private Context context;

    @com.mindorks.placeholderview.annotations.View(R.id.recycler_view)
    RecyclerView recyclerView;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_header)
    TextView headerTitle;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_header2)
    TextView lastUpdatedView;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_footer)
    TextView footerView;

    @com.mindorks.placeholderview.annotations.View(R.id.iv_header)
    AppCompatImageView headerIcon;

    @com.mindorks.placeholderview.annotations.View(R.id.rl_header)
    RelativeLayout headerLayout;

    public NewsInterestCard(Context context) {
        this.context = context;
    }

    @Resolve
    public void onResolve() {
        setupView();
    }

    private void setupView() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter receives only the context; this card passes it no items.
        recyclerView.setAdapter(new NewsHomeAdapter(context));

        headerLayout.setVisibility(View.VISIBLE);

        headerIcon.setVisibility(View.VISIBLE);
        headerIcon.setImageResource(R.drawable.ic_news_new);

        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
        // Only this title string and the adapter set this card's content apart from the news feed
        // card that shares its layout.
        headerTitle.setText(context.getResources().getString(R.string.news_interest));

        // Reads the same preference key as NewsFeedCard, so both cards show the same last-updated
        // time; the context must be a BaseActivity for the cast to succeed.
        String lastUpdateTime = ((BaseActivity) context).getFromSharedPref("news_last_updated_time");
        // When nothing has been stored yet, the empty string is kept instead of being passed to
        // DateTimeUtils for formatting.
        String lastUpdated = lastUpdateTime.isEmpty() ? "" : DateTimeUtils.formatRelativeTime(lastUpdateTime).toString();

        lastUpdatedView.setVisibility(View.VISIBLE);
        // The tag and the relative time are joined with a space, for example the tag followed by a
        // phrase such as "5 minutes ago".
        lastUpdatedView.setText(context.getResources().getString(R.string.last_update_on_tag) + " " + lastUpdated);

        footerView.setVisibility(View.VISIBLE);
        footerView.setText(context.getResources().getString(R.string.view_all));
        footerView.setTextColor(ContextCompat.getColor(context, R.color.watermelon));

        // The footer leads to NewsActivity rather than the newsfeed MainActivity used by the other
        // news card.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, NewsActivity.class);
                context.startActivity(intent);

            }
        });

    }

}
