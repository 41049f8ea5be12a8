/*
 * Binds one of several content models into a plain thumbnail-and-title card with a tap action and
 * no bookmark or time view. Each constructor sets only its own model field, and onResolved checks
 * item, topVideoItem, channel, the feed model and recommendedVideo in that order. Video models
 * open the standalone YouTube player; channels and feed entries open in-app web view activities
 * with the target passed as intent extras. When no model is set the card's parent layout is
 * hidden.
 */
package com.zennolor.arbohub.topvideos.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.zennolor.arbohub.MyApplication;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.home.ui.activity.YuppTvWebviewActivity;
import com.zennolor.arbohub.hungama.model.HungamaFeedModel;
import com.zennolor.arbohub.livetv.model.Channel;
import com.zennolor.arbohub.topvideos.model.Item;
import com.zennolor.arbohub.topvideos.model.Standard;
import com.zennolor.arbohub.topvideos.model.Thumbnails;
import com.zennolor.arbohub.topvideos.model.TopVideoItem;
import com.zennolor.arbohub.topvideos.model.YoutubeRecommededDataModel;

@Layout(R.layout.item_youtube_video)
public class MixedVideoCard {

    Item item;
    /**
     * No constructor here sets this field; it is package-private, so that branch runs only if code
     * in the same package assigns it.
     */
    TopVideoItem topVideoItem;
    Context context;
    Channel channel;
    private HungamaFeedModel hungamaFeed;
    /**
     * The view fields are injected from item_youtube_video by the placeholder view library when
     * the layout resolves.
     */
    @com.mindorks.placeholderview.annotations.View(R.id.iv_main)
    AppCompatImageView thumbnailView;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_title)
    TextView titleView;
    @com.mindorks.placeholderview.annotations.View(R.id.rl_parent)
    RelativeLayout parentLayout;
    YoutubeRecommededDataModel recommendedVideo;

    public MixedVideoCard(Item item, Context mContext) {
        this.item = item;
        this.context = mContext;
    }

    public MixedVideoCard(Channel channel, Context context) {
        this.channel = channel;
        this.context = context;
    }

    public MixedVideoCard(YoutubeRecommededDataModel videoModel, Context context) {
        this.recommendedVideo = videoModel;
        this.context = context;
    }

    public MixedVideoCard(HungamaFeedModel feedModel, Context context) {
        this.hungamaFeed = feedModel;
        this.context = context;
    }

    @Resolve
    public void onResolved() {
        if (item != null) {
            try {
                // Any exception from the BaseActivity image helper or the loader sends control to
                // the catch below.
                ViewUtils.loadImageWithPlaceholder(context, thumbnailView, BaseActivity.getOptimizedImageForYupptv(item.snippet.thumbnails), this.context.getResources().getDrawable(R.drawable.ic_default_placeholder));
            } catch (Exception e) {
                // Fall back to the standard or default thumbnail
                Thumbnails thumnails = item.snippet.thumbnails;
                Standard mainThumbnail = thumnails.standard;
                if (mainThumbnail != null) {
                    ViewUtils.loadImageWithPlaceholder(context, thumbnailView, mainThumbnail.url, this.context.getResources().getDrawable(R.drawable.ic_default_placeholder));
                } else {
                    ViewUtils.loadImageWithPlaceholder(context, thumbnailView, thumnails._default.url, this.context.getResources().getDrawable(R.drawable.ic_default_placeholder));
                }
            }
            titleView.setText(item.snippet.title);
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The view is logged before the launch, so it is recorded even when the
                    // browser fallback below is used.
                    try {
                        EventLogger.logVideo(context, item.id);
                        Intent intent = YouTubeStandalonePlayer.createVideoIntent((BaseActivity) context, "YOUR_YOUTUBE_API_KEY", item.id, 0, true, true);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Builds the public watch-page URL from item.id, so the video still opens
                        // through ACTION_VIEW if the player intent throws.
                        String url = "https://www.youtube.com/watch?v=" + item.id;
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(i);
                    }
                }
            });

        } else if (topVideoItem != null) {
            // Only the high thumbnail is used, and the tap launch has no exception handling.
            ViewUtils.loadImageWithPlaceholder(context, thumbnailView, topVideoItem.thumbnails.high.url, this.context.getResources().getDrawable(R.drawable.ic_default_placeholder));
            titleView.setText(topVideoItem.title);
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = YouTubeStandalonePlayer.createVideoIntent((BaseActivity) context, "YOUR_YOUTUBE_API_KEY", topVideoItem.videoId, 0, true, true);
                    context.startActivity(intent);
                }
            });

        } else if (channel != null) {
            // The channel's channelURL field serves as the image source for the thumbnail.
            ViewUtils.loadImageWithPlaceholder(context, thumbnailView, channel.channelURL, this.context.getResources().getDrawable(R.drawable.ic_default_placeholder));
            titleView.setText(channel.channelName);
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The channel id is appended directly to the configured base, with no
                        // separator added.
                        String url = MyApplication.config.YUPPTV_WEBVIEW_BASE_URL + channel.channelId;
                        Intent intent = new Intent(context, YuppTvWebviewActivity.class);
                        // The extra keys "URL", "CHANNEL_NAME" and "PROGRAM_NAME" must match what
                        // the receiving activity reads.
                        intent.putExtra("URL",url);
                        intent.putExtra("CHANNEL_NAME",channel.channelName);
                        intent.putExtra("PROGRAM_NAME",channel.programName);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else if (hungamaFeed != null) {
            // replaceFirst treats "165x165" as a regex, but it has no special characters, so only
            // the first literal occurrence becomes "533x300"; a URL without it is used unchanged.
            ViewUtils.loadImageWithPlaceholder(context, thumbnailView, hungamaFeed.thumbnail.replaceFirst("165x165", "533x300"), this.context.getResources().getDrawable(R.drawable.ic_default_placeholder));
            titleView.setText(hungamaFeed.title);
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(context, NewWebviewActivity.class);
                        // The "type" extra tells NewWebviewActivity which kind of content the
                        // "url" extra holds.
                        intent.putExtra("type","hungama-video");
                        intent.putExtra("url",hungamaFeed.url);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        } else if (recommendedVideo != null) {
            // Same high, medium, default fallback order; with no usable thumbnail no image is
            // loaded.
            if (recommendedVideo.thumbnails != null) {
                if (recommendedVideo.thumbnails.highThumnail != null) {
                    ViewUtils.loadImageWithPlaceholder(context, thumbnailView, recommendedVideo.thumbnails.highThumnail.url, this.context.getResources().getDrawable(R.drawable.ic_default_placeholder));
                } else if (recommendedVideo.thumbnails.mediumThumnail != null) {
                    ViewUtils.loadImageWithPlaceholder(context, thumbnailView, recommendedVideo.thumbnails.mediumThumnail.url, this.context.getResources().getDrawable(R.drawable.ic_default_placeholder));
                } else if (recommendedVideo.thumbnails.defaultThumnail != null) {
                    ViewUtils.loadImageWithPlaceholder(context, thumbnailView, recommendedVideo.thumbnails.defaultThumnail.url, this.context.getResources().getDrawable(R.drawable.ic_default_placeholder));
                }
            }
            titleView.setText(recommendedVideo.title);
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Here logging happens after the launch, and the cast and startActivity are
                    // not wrapped in a try/catch.
                    Intent intent = YouTubeStandalonePlayer.createVideoIntent((BaseActivity) context, "YOUR_YOUTUBE_API_KEY", recommendedVideo.video_id, 0, true, true);
                    context.startActivity(intent);
                    EventLogger.logVideo(context, recommendedVideo.video_id);
                }
            });

        } else {
            // GONE rather than INVISIBLE, so an empty card takes up no space in the list.
            parentLayout.setVisibility(View.GONE);
        }
    }

}
