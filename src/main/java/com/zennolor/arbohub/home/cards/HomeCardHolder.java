/*
 * Fills one home-screen card with a horizontal row of video tiles for one section. PlaceHolderView
 * inflates the layout, binds the @View fields, then calls onResolve, which picks a show method
 * from sectionType. Each show method casts the shared data object to its section's list type,
 * clears the nested PlaceHolderView and adds one MixedVideoCard per element. It then sets the
 * header icon and title and makes the footer a "view all" link that starts that section's
 * activity.
 */
package com.zennolor.arbohub.home.cards;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.SnapHelper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.hungama.model.HungamaFeedModel;
import com.zennolor.arbohub.hungama.ui.activity.HungamaTabsActivity;
import com.zennolor.arbohub.livetv.model.Channel;
import com.zennolor.arbohub.livetv.ui.LiveTvActivity;
import com.zennolor.arbohub.topvideos.model.Item;
import com.zennolor.arbohub.topvideos.model.YoutubeRecommededDataModel;
import com.zennolor.arbohub.topvideos.ui.MixedVideoCard;
import com.zennolor.arbohub.topvideos.ui.TopVideoActivity;

import java.util.List;

@Layout(R.layout.item_common_card_phv)
public class HomeCardHolder {
    /**
     * PlaceHolderView assigns these from the inflated layout before onResolve, so they are still
     * null inside the constructor.
     */
    @View(R.id.place_holder_view)
    PlaceHolderView placeholderView;
    @View(R.id.tv_footer)
    TextView footer;
    @View(R.id.tv_header)
    TextView title;
    @View(R.id.rl_header)
    RelativeLayout headerLayout;
    @View(R.id.iv_header)
    AppCompatImageView icon;
    @View(R.id.tv_header2)
    TextView subtitle;
    private Context context;
    /**
     * Cast only when a section is shown: livetv expects List<Channel>, youtube_recommended_videos
     * List<YoutubeRecommededDataModel>, trendingtopvideos List<Item>, hungama_videos
     * List<HungamaFeedModel>. The generic casts are unchecked, so a wrong element type shows up as
     * a ClassCastException inside the loop, not at the cast.
     */
    private Object data;
    private String sectionType = "";

    public HomeCardHolder(Context context, Object data, String sectionType) {
        this.context = context;
        this.data = data;
        this.sectionType = sectionType;
    }

    /**
     * A null sectionType throws NullPointerException from the string switch. Any key not listed
     * leaves the card exactly as the layout inflated it.
     */
    @Resolve
    public void onResolve() {
        switch (sectionType) {
            case "livetv":
                showLiveTv();
                break;
            case "youtube_recommended_videos":
                showYoutubeRecommended();
                break;
            case "trendingtopvideos":
                showTrending();
                break;
            case "hungama_videos":
                showHungama();
                break;
        }
    }

    private void showHungama() {
        List<HungamaFeedModel> hungamaFeeds = (List<HungamaFeedModel>) data;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        placeholderView.setLayoutManager(layoutManager);
        // Clearing before adding keeps a repeated resolve from appending a second set of tiles
        // after the first.
        placeholderView.removeAllViews();
        for(HungamaFeedModel feed: hungamaFeeds){
            MixedVideoCard mixedVideoCard = new MixedVideoCard(feed,context);
            placeholderView.addView(mixedVideoCard);
        }
        headerLayout.setVisibility(android.view.View.VISIBLE);
        footer.setVisibility(android.view.View.VISIBLE);
        footer.setTextColor(ContextCompat.getColor(context, R.color.watermelon));
        icon.setImageResource(R.drawable.ic_top_videos);
        title.setText(context.getString(R.string.videos));
        subtitle.setVisibility(android.view.View.VISIBLE);
        // Of the four sections, only this one sets the subtitle; the others leave it in whatever
        // state the layout gives it.
        subtitle.setText(context.getResources().getString(R.string.powered_by_hungama));
        footer.setText(context.getString(R.string.view_all));
        footer.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Intent intent = new Intent(context, HungamaTabsActivity.class);
                // HungamaTabsActivity receives "from" = "videos" here; the other three footers
                // start their activities with no extras.
                intent.putExtra("from", "videos");
                context.startActivity(intent);
            }
        });
    }


    private void showTrending() {
        List<Item> data = (List<Item>) this.data;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        placeholderView.setLayoutManager(layoutManager);
        placeholderView.removeAllViews();
        for(Item item: data){
            MixedVideoCard mixedVideoCard = new MixedVideoCard(item,context);
            placeholderView.addView(mixedVideoCard);
        }
        headerLayout.setVisibility(android.view.View.VISIBLE);
        footer.setVisibility(android.view.View.VISIBLE);
        footer.setTextColor(ContextCompat.getColor(context, R.color.watermelon));
        icon.setImageResource(R.drawable.ic_top_videos);
        // Trending and YouTube recommended both open TopVideoActivity with no extras, so that
        // screen gets the same Intent from either card.
        title.setText(context.getString(R.string.trending_top_videos));
        footer.setText(context.getString(R.string.view_all));
        footer.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Intent intent = new Intent(context, TopVideoActivity.class);
                context.startActivity(intent);
            }
        });
    }

    private void showYoutubeRecommended() {
        List<YoutubeRecommededDataModel> youtubeRecommededDataModels = (List<YoutubeRecommededDataModel>) this.data;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        placeholderView.setLayoutManager(layoutManager);
        placeholderView.removeAllViews();
        for(YoutubeRecommededDataModel item: youtubeRecommededDataModels){
            MixedVideoCard mixedVideoCard = new MixedVideoCard(item,context);
            placeholderView.addView(mixedVideoCard);
        }
        headerLayout.setVisibility(android.view.View.VISIBLE);
        footer.setVisibility(android.view.View.VISIBLE);
        title.setVisibility(android.view.View.VISIBLE);
        footer.setTextColor(ContextCompat.getColor(context, R.color.watermelon));
        icon.setImageResource(R.drawable.ic_youtube_recommended_videos);
        title.setText(context.getString(R.string.recommended_videos_tag));
        footer.setText(context.getString(R.string.view_all));
        // An empty list hides the footer with INVISIBLE, which keeps its space in the layout. The
        // listener below is still attached, but an invisible view receives no taps.
        if (youtubeRecommededDataModels.size() == 0) footer.setVisibility(android.view.View.INVISIBLE);
        footer.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Intent intent = new Intent(context, TopVideoActivity.class);
                context.startActivity(intent);
            }
        });
    }

    private void showLiveTv() {
        List<Channel> data = (List<Channel>) this.data;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        placeholderView.setLayoutManager(layoutManager);
        placeholderView.removeAllViews();
        for(Channel channel: data){
            MixedVideoCard mixedVideoCard = new MixedVideoCard(channel,context);
            placeholderView.addView(mixedVideoCard);
        }
        // A new LinearSnapHelper is built on every resolve. If onResolve runs again on the same
        // view, the earlier helper is still attached, so this attach throws and the earlier one
        // keeps snapping. Only the live TV row snaps to items.
        SnapHelper helper = new LinearSnapHelper();
        try{
            helper.attachToRecyclerView(placeholderView);
        }catch (IllegalStateException exception){
            // the view already has an OnFlingListener set
        }
        headerLayout.setVisibility(android.view.View.VISIBLE);
        footer.setVisibility(android.view.View.VISIBLE);
        footer.setTextColor(ContextCompat.getColor(context, R.color.watermelon));
        icon.setImageResource(R.drawable.ic_live_tv);
        title.setText(context.getString(R.string.live_tv_favourites));
        footer.setText(context.getString(R.string.view_all));
        footer.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Intent intent = new Intent(context, LiveTvActivity.class);
                context.startActivity(intent);
            }
        });
    }

}
