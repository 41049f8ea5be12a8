/*
 * Binds one live TV channel into an item_channel_card view for the placeholder-view library and
 * wires up its favourite toggle and its playback tap. The constructor snapshots the channel into a
 * BookmarkRoom. onResolved, which runs when the view is bound, fills the text and logo, asks
 * BookmarkRoom whether the channel code is bookmarked, and attaches two click handlers. The heart
 * handler passes that same bookmark object to BookmarkRoom.addRemoveBookmark and mirrors the
 * result into the shared AppState.bookmarkRooms map. A tap on the card opens YuppTvWebviewActivity
 * for the channel.
 */
package com.zennolor.arbohub.channel;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.common.widgets.PressScaleAnimator;
import com.zennolor.arbohub.home.ui.activity.YuppTvWebviewActivity;
import com.zennolor.arbohub.livetv.model.Channel;
import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;

@Layout(R.layout.item_channel_card)
public class ChannelCard {

    @com.mindorks.placeholderview.annotations.View(R.id.tv_channel)
    TextView channelName;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_language)
    TextView languageText;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_program)
    TextView programText;

    @com.mindorks.placeholderview.annotations.View(R.id.iv_main)
    AppCompatImageView logoImage;

    @com.mindorks.placeholderview.annotations.View(R.id.iv_fav)
    AppCompatImageView favIcon;

    @com.mindorks.placeholderview.annotations.View(R.id.rl_main)
    RelativeLayout rootLayout;

    Context context;

    /**
     * Created once per card, so every toggle on this card sends the same instance to
     * BookmarkRoom.addRemoveBookmark and stores that instance in AppState.bookmarkRooms.
     */
    BookmarkRoom bookmark = new BookmarkRoom();

    Channel channel;


    public ChannelCard(Context context, Channel channel) {
        this.context = context;
        this.channel = channel;
        // The feature type and the channel code identify the bookmark. The timestamp is taken when
        // the card is constructed, not when the heart is tapped, and details holds the whole
        // channel serialised with Gson.
        bookmark.featureType = "livetv";
        bookmark.featureId = channel.channelCode;
        bookmark.timestamp = DateTimeUtils.getCurrentTimeMillis();
        bookmark.details = new Gson().toJson(channel);

    }
    @Resolve
    public void onResolved()
    {
        ViewUtils.loadImageWithPlaceholder(context, logoImage, channel.channelURL, context.getResources().getDrawable(R.drawable.ic_default_placeholder));
        // The outline icon is set first, so the card shows the unbookmarked state until the
        // asynchronous lookup below answers.
        favIcon.setImageResource(R.drawable.ic_favorite_border_24dp);
        channelName.setText(channel.channelName);
        languageText.setText(channel.language);
        programText.setText(context.getResources().getString(R.string.now_playing) + " " + channel.programName);

        BookmarkRoom.isBookmarked(context, channel.channelCode, new DataCallback() {
            @Override
            public void handleData(Object response, int type) {
                // Only callbacks with type 2 change the icon. The response is then cast to a
                // boolean, where true means the channel is bookmarked and selects the filled
                // heart.
                if (type == 2) {
                    if ((boolean) response) {
                        favIcon.setImageResource(R.drawable.ic_favorite_filled_24dp);
                    } else {
                        favIcon.setImageResource(R.drawable.ic_favorite_border_24dp);
                    }
                }
            }
        });

        PressScaleAnimator.attach(favIcon)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BookmarkRoom.addRemoveBookmark(context, bookmark,new DataCallback() {
                            @Override
                            public void handleData(Object response, int type) {
                                // True means the bookmark now exists, so it is stored in
                                // AppState.bookmarkRooms under the channel code. False means it
                                // was removed, so the entry is dropped and the shared map follows
                                // the toggle.
                                if((boolean)response){
                                   AppState.bookmarkRooms.put(channel.channelCode,bookmark);
                                   favIcon.setImageResource(R.drawable.ic_favorite_filled_24dp);
                               }
                               else {
                                   AppState.bookmarkRooms.remove(channel.channelCode);
                                   favIcon.setImageResource(R.drawable.ic_favorite_border_24dp);
                               }
                            }
                        });
                    }
                });

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    EventLogger.logYuppTv(context, channel.channelName, String.valueOf(channel.channelId));
                    // The playback URL is the configured base URL with the channel id appended as
                    // text. Any exception while logging, building the intent or starting the
                    // activity is printed, and the tap then does nothing further.
                    String url = MyApplication.config.YUPPTV_WEBVIEW_BASE_URL + channel.channelId;
                    Intent intent = new Intent(context, YuppTvWebviewActivity.class);
                    intent.putExtra("URL", url);
                    intent.putExtra("CHANNEL_NAME", channel.channelName);
                    intent.putExtra("PROGRAM_NAME", channel.programName);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
