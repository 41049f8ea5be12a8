/*
 * Binds one episode row: its name, publish time and duration, plus a play icon. Tapping play
 * records the episode in static fields of PodcastEpisodeListingActivity and then opens the
 * web-view player with the episode and its list position. If the episode has no play URL, it shows
 * a toast instead. The constructor stores the context, the model and the position, and onResolve
 * reads them once the library has filled the view fields.
 */
package com.zennolor.arbohub.podcasts.card;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.widgets.PressScaleAnimator;
import com.zennolor.arbohub.podcasts.ui.activity.PodcastEpisodeListingActivity;
import com.zennolor.arbohub.podcasts.ui.model.PodcastEpisodeDataModel;

@Layout(R.layout.card_podcast_episopde_item)
public class PodcastEpisodeCardPresenter {

    @View(R.id.tv_episode_name)
    TextView episodeName;
    @View(R.id.tv_episode_published_date)
    TextView publishedDate;
    @View(R.id.tv_episode_duration)
    TextView duration;
    @View(R.id.iv_play)
    AppCompatImageView playIcon;

    Context context;
    PodcastEpisodeDataModel episodeData;
    /**
     * The list position arrives already as text and is passed on unchanged to the player as
     * "podcast_position".
     */
    private String position;

    public PodcastEpisodeCardPresenter(Context context, PodcastEpisodeDataModel episodeData, String position) {
        this.context = context;
        this.episodeData = episodeData;
        this.position = position;
    }

    @Resolve
    public void onResolve() {
        episodeName.setText(episodeData.title);
        publishedDate.setText(episodeData.publishTime);
        // episodeData.play must be non-null here, because both the duration and the click handler
        // below read from it.
        duration.setText(episodeData.play.duration);
        PressScaleAnimator animator = PressScaleAnimator.attach(playIcon);
        animator.setPressedScale(0.75f);
        animator.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // The episode becomes the current one before the URL check, so a tap on an episode
                // with no URL still replaces the stored episode.
                PodcastEpisodeListingActivity.currentEpisode = episodeData;
                String url = episodeData.play.url;
                // A null or empty URL takes the toast branch. The player is not started and the
                // continue flag is left as it was.
                if (url != null && !url.isEmpty()) {

                    EventLogger.logPodcast(context, episodeData.title);
                    String log = "PodcastDataModel = " + episodeData.toString();
                    Intent webviewActivity = new Intent(context, NewWebviewActivity.class);
                    // The "type" and "is_podcast_inside" extras tell NewWebviewActivity that this
                    // is an episode played from within a podcast. The home list sends the same
                    // type without that flag.
                    webviewActivity.putExtra("type", "podcast");
                    webviewActivity.putExtra("PodcastDataModel", episodeData);
                    webviewActivity.putExtra("is_podcast_inside", true);
                    webviewActivity.putExtra("podcast_position", "" + position);
                    // Back on the episode list, the continue-playing dialog offers this episode.
                    PodcastEpisodeListingActivity.shouldShowContinueDialog = true;
                    context.startActivity(webviewActivity);
                } else {
                    Toast.makeText(context, "Unable to play episode, Please try again later!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
