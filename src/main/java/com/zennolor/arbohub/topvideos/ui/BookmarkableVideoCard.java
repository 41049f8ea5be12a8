/*
 * Binds one of three video models into a bookmarkable list card showing a thumbnail, title and
 * relative publish time. Each constructor stores its model and builds a BookmarkRoom record from
 * it: a feature type string, the video id, the creation time and the model as JSON. When the
 * placeholder view library resolves the layout, onResolved fills the views from the first non-null
 * model and asks BookmarkRoom for the saved state to pick the bookmark icon. It then wires a card
 * tap to the standalone YouTube player and a bookmark tap to addRemoveBookmark. Toggle results are
 * mirrored into the shared AppState.bookmarkRooms map, keyed by video id.
 */
package com.zennolor.arbohub.topvideos.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.common.widgets.PressScaleAnimator;
import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;
import com.zennolor.arbohub.topvideos.model.Item;
import com.zennolor.arbohub.topvideos.model.Standard;
import com.zennolor.arbohub.topvideos.model.Thumbnails;
import com.zennolor.arbohub.topvideos.model.TopVideoItem;
import com.zennolor.arbohub.topvideos.model.YoutubeRecommededDataModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@Layout(R.layout.item_youtube_card)
public class BookmarkableVideoCard {

    public Item item;
    public TopVideoItem topVideoItem;
    public YoutubeRecommededDataModel recommendedVideo;
    /**
     * Built once in the constructor and reused by every later toggle, so its timestamp is the
     * card's creation time, not the time of the tap; the same object is what gets put into
     * AppState.bookmarkRooms.
     */
    BookmarkRoom bookmark = new BookmarkRoom();

    /**
     * The click handlers cast this to BaseActivity, so it must be an activity of that type for
     * playback to start.
     */
    public Context context;


    /**
     * The annotated view fields are injected from item_youtube_card by the placeholder view
     * library and are only usable once onResolved runs.
     */
    @com.mindorks.placeholderview.annotations.View(R.id.iv_main)
    AppCompatImageView thumbnailView;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_title)
    TextView titleView;
    @com.mindorks.placeholderview.annotations.View(R.id.rl_parent)
    RelativeLayout parentLayout;
    @com.mindorks.placeholderview.annotations.View(R.id.tv_time)
    TextView timeView;

    @com.mindorks.placeholderview.annotations.View(R.id.iv_bookmark)
    AppCompatImageView bookmarkView;

    public BookmarkableVideoCard(Item item, Context mContext) {
        this.item = item;
        this.context = mContext;
        // The feature type records which model the details JSON holds, so a reader of the bookmark
        // can tell how to deserialize it.
        bookmark.featureType = "trendingtopvideos";
        bookmark.featureId = item.id;
        bookmark.timestamp = DateTimeUtils.getCurrentTimeMillis();
        // The whole model is serialized with Gson, so every field it has is stored in the
        // bookmark, not just the id.
        bookmark.details = new Gson().toJson(item);
    }

    public BookmarkableVideoCard(TopVideoItem topVideoItem, Context mContext) {
        this.topVideoItem = topVideoItem;
        this.context = mContext;
        bookmark.featureType = "topvideos";
        bookmark.featureId = topVideoItem.videoId;
        bookmark.timestamp = DateTimeUtils.getCurrentTimeMillis();
        bookmark.details = new Gson().toJson(topVideoItem);
    }

    public BookmarkableVideoCard(YoutubeRecommededDataModel videoModel, Context context) {
        this.recommendedVideo = videoModel;
        this.context = context;
        bookmark.featureType = "youtube_recommended_videos";
        bookmark.featureId = videoModel.video_id;
        bookmark.timestamp = DateTimeUtils.getCurrentTimeMillis();
        bookmark.details = new Gson().toJson(videoModel);
    }

    @Resolve
    public void onResolved() {
        // Each constructor sets one model field; because the fields are public, more than one
        // could be set, and then the first match in the order item, topVideoItem, recommendedVideo
        // wins.
        if (item != null) {
            try {
                // A new formatter is made on every bind; it is set to UTC so the parsed string
                // becomes the matching epoch instant regardless of the device zone.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Rebuilds "yyyy-MM-ddTHH:mm:ss.sssZ" as "yyyy-MM-dd HH:mm:ss". The fractional
                // seconds and zone suffix are dropped, and the time is read as UTC.
                // A value with no "T" throws ArrayIndexOutOfBoundsException, and the
                // catch below then shows the raw date part.
                Date dateFrom = df.parse(item.snippet.publishedAt.split("T")[0] + " " + (item.snippet.publishedAt.split("T")[1].split("\\.")[0]));
                // getTime gives epoch milliseconds, which formatRelativeTime receives as a decimal
                // string.
                timeView.setText(DateTimeUtils.formatRelativeTime(String.valueOf(dateFrom.getTime())));
            } catch (Exception e) {
                // Show only the date part when the timestamp cannot be parsed
                timeView.setText(item.snippet.publishedAt.split("T")[0]);
            }
            // The standard-size thumbnail is preferred, with the default-size one as the fallback.
            Thumbnails thumnails = item.snippet.thumbnails;
            Standard mainThumbnail = thumnails.standard;
            if (mainThumbnail != null) {
                ViewUtils.loadImageWithPlaceholder(context, thumbnailView, mainThumbnail.url, this.context.getResources().getDrawable(R.drawable.ic_default_placeholder));
            } else {
                ViewUtils.loadImageWithPlaceholder(context, thumbnailView, thumnails._default.url, this.context.getResources().getDrawable(R.drawable.ic_default_placeholder));
            }
            titleView.setText(item.snippet.title);
            // The icon is set only when the callback reports status 2; any other status leaves the
            // icon unchanged.
            BookmarkRoom.isBookmarked(context, item.id, new DataCallback() {
                @Override
                public void handleData(Object data, int status) {
                    if (status == 2) {
                        if ((Boolean) data)
                            bookmarkView.setImageResource(R.drawable.ic_bookmark_black_24dp);
                        else
                            bookmarkView.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                    }
                }
            });
            // createVideoIntent is called with a start time of 0 ms, autoplay on and lightbox mode
            // on; here any failure, including the BaseActivity cast, is caught and only printed.
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = YouTubeStandalonePlayer.createVideoIntent((BaseActivity) context, "YOUR_YOUTUBE_API_KEY", item.id, 0, true, true);
                        context.startActivity(intent);
                        // Logged after startActivity, so a launch that throws is not logged.
                        EventLogger.logVideo(context, item.id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            PressScaleAnimator.attach(bookmarkView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback's Boolean is the new state: true means the record is now
                    // stored, false means it was removed; status is not checked on this path.
                    BookmarkRoom.addRemoveBookmark(context, bookmark, new DataCallback() {
                        @Override
                        public void handleData(Object data, int status) {
                            if ((Boolean) data) {
                                // The cache key is item.id, the same value as bookmark.featureId.
                                AppState.bookmarkRooms.put(item.id, bookmark);
                                bookmarkView.setImageResource(R.drawable.ic_bookmark_black_24dp);
                            } else {
                                AppState.bookmarkRooms.remove(item.id);
                                bookmarkView.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                            }
                        }
                    });
                }
            });
        } else if (topVideoItem != null) {
            // Only the high thumbnail is used in this branch, with no fallback to other sizes.
            ViewUtils.loadImageWithPlaceholder(context, thumbnailView, topVideoItem.thumbnails.high.url, this.context.getResources().getDrawable(R.drawable.ic_default_placeholder));
            titleView.setText(topVideoItem.title);
            // The model's timestamp is passed straight to formatRelativeTime as a string, with no
            // parsing step.
            timeView.setText(DateTimeUtils.formatRelativeTime(String.valueOf(topVideoItem.timestamp)));
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the item branch, the cast and launch here are not wrapped in a
                    // try/catch, so context must be a BaseActivity.
                    Intent intent = YouTubeStandalonePlayer.createVideoIntent((BaseActivity) context, "YOUR_YOUTUBE_API_KEY", topVideoItem.videoId, 0, true, true);
                    context.startActivity(intent);
                    EventLogger.logVideo(context, topVideoItem.videoId);
                }
            });
            // Same status-2 rule as above, keyed by the video id.
            BookmarkRoom.isBookmarked(context, topVideoItem.videoId, new DataCallback() {
                @Override
                public void handleData(Object data, int status) {
                    if (status == 2) {
                        if ((Boolean) data)
                            bookmarkView.setImageResource(R.drawable.ic_bookmark_black_24dp);
                        else
                            bookmarkView.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                    }
                }
            });

            PressScaleAnimator.attach(bookmarkView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same toggle handling as above, with the cache keyed by topVideoItem.videoId.
                    BookmarkRoom.addRemoveBookmark(context, bookmark, new DataCallback() {
                        @Override
                        public void handleData(Object data, int status) {
                            if ((Boolean) data) {
                                AppState.bookmarkRooms.put(topVideoItem.videoId, bookmark);
                                bookmarkView.setImageResource(R.drawable.ic_bookmark_black_24dp);
                            } else {
                                AppState.bookmarkRooms.remove(topVideoItem.videoId);
                                bookmarkView.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                            }
                        }
                    });
                }
            });
        } else if (recommendedVideo != null) {
            // Thumbnails are tried as high, then medium, then default; if thumbnails is null or
            // all three are null, no image is loaded and the view keeps whatever it showed before.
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
            // As with topVideoItem, the stored timestamp goes to formatRelativeTime unparsed.
            timeView.setText(DateTimeUtils.formatRelativeTime(String.valueOf(recommendedVideo.timestamp)));
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same unguarded cast as the topVideoItem branch.
                    Intent intent = YouTubeStandalonePlayer.createVideoIntent((BaseActivity) context, "YOUR_YOUTUBE_API_KEY", recommendedVideo.video_id, 0, true, true);
                    context.startActivity(intent);
                    EventLogger.logVideo(context, recommendedVideo.video_id);
                }
            });
            // Same status-2 rule, keyed by video_id.
            BookmarkRoom.isBookmarked(context, recommendedVideo.video_id, new DataCallback() {
                @Override
                public void handleData(Object data, int status) {
                    if (status == 2) {
                        if ((Boolean) data)
                            bookmarkView.setImageResource(R.drawable.ic_bookmark_black_24dp);
                        else
                            bookmarkView.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                    }
                }
            });

            PressScaleAnimator.attach(bookmarkView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same toggle handling, with the cache keyed by recommendedVideo.video_id.
                    BookmarkRoom.addRemoveBookmark(context, bookmark, new DataCallback() {
                        @Override
                        public void handleData(Object data, int status) {
                            if ((Boolean) data) {
                                AppState.bookmarkRooms.put(recommendedVideo.video_id, bookmark);
                                bookmarkView.setImageResource(R.drawable.ic_bookmark_black_24dp);
                            } else {
                                AppState.bookmarkRooms.remove(recommendedVideo.video_id);
                                bookmarkView.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                            }
                        }
                    });
                }
            });
        }
    }

}
