/*
 * Binds one podcast to a listing card: shows its image, title and author, and on a play tap opens
 * the episode list for that podcast. The placeholder-view library fills the annotated view fields
 * from the card layout before it calls onResolve, so the constructor only stores the context and
 * the data model that onResolve reads later.
 */
package com.zennolor.arbohub.podcasts.card;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.widget.Button;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.common.widgets.PressScaleAnimator;
import com.zennolor.arbohub.podcasts.ui.activity.PodcastEpisodeListingActivity;
import com.zennolor.arbohub.podcasts.ui.model.PodcastDataModel;

@Layout(R.layout.card_podcast_listing)
public class PodcastCardPresenter {
    @View(R.id.iv_podcast_image)
    AppCompatImageView thumbnail;
    @View(R.id.tv_podcast_title)
    TextView title;
    @View(R.id.tv_podcast_author)
    TextView author;
    @View(R.id.btn_podcast_play)
    Button playButton;

    Context context;
    PodcastDataModel podcastData;

    public PodcastCardPresenter(Context context, PodcastDataModel podcastData) {
        this.context = context;
        this.podcastData = podcastData;
    }

    @Resolve
    public void onResolve() {
        // A placeholder drawable is passed so the image view shows something while the image loads
        // or if it fails.
        ViewUtils.loadImageWithPlaceholder(context, thumbnail, podcastData.image, context.getResources().getDrawable(R.drawable.ic_default_placeholder));
        title.setText(podcastData.title);
        author.setText(podcastData.author);
        // The scale animator wraps the button and takes over its click listener, so the listener
        // is set on the animator and not on the button.
        PressScaleAnimator animator = PressScaleAnimator.attach(playButton);
        animator.setPressedScale(0.75f);
        animator.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Intent intent = new Intent(context, PodcastEpisodeListingActivity.class);
                // The whole model goes into the intent under the "POD_DATA" key, so the episode
                // listing screen must read that same key.
                intent.putExtra("POD_DATA", podcastData);
                context.startActivity(intent);

            }
        });

    }
}
