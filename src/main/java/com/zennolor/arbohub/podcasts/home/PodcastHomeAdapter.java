/*
 * Feeds the podcast home RecyclerView: each row is a data-bound card with an image and a title.
 * Tapping a card logs the podcast and opens it in the web-view activity as a "podcast" type.
 * onCreateViewHolder inflates a binding and keeps it in a holder, and onBindViewHolder fills that
 * holder from the list entry at the given position.
 */
package com.zennolor.arbohub.podcasts.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.CardItemBinding2;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.podcasts.ui.model.PodcastDataModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PodcastHomeAdapter extends RecyclerView.Adapter<PodcastHomeAdapter.PodcastViewHolder> {

    /**
     * Holds whichever binding was inflated most recently. Each view holder keeps its own binding,
     * and that is the one onBindViewHolder uses.
     */
    CardItemBinding2 binding;
    private Context context;
    private List<PodcastDataModel> podcasts = new ArrayList<PodcastDataModel>();


    public PodcastHomeAdapter(Context context, List<PodcastDataModel> podcasts) {
        this.context = context;
        // The caller's list is stored as it is, not copied, so later changes to it appear on the
        // next bind or notify.
        this.podcasts = podcasts;
    }

    @Override
    public int getItemCount() {
        return podcasts.size();
    }

    @Override
    public void onBindViewHolder(PodcastViewHolder holder, final int position) {
        // The default-image drawable stands in while the podcast image loads or when it is
        // missing.
        ViewUtils.loadImageWithPlaceholder(context, holder.binding.imageView, podcasts.get(position).image, context.getResources().getDrawable(R.drawable.ic_default_image));
        holder.binding.titleView.setText(podcasts.get(position).title);
        // The listener is replaced on every bind, so a recycled card always opens the podcast it
        // currently shows.
        holder.binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when the card was bound. A click after the list
                // has changed reads whatever entry now sits at that index.
                EventLogger.logPodcast(context, podcasts.get(position).title);
                Intent webviewActivity = new Intent(context, NewWebviewActivity.class);
                webviewActivity.putExtra("type", "podcast");
                // The cast requires PodcastDataModel to be Serializable. Otherwise it throws
                // ClassCastException when the card is tapped.
                webviewActivity.putExtra("PodcastDataModel", (Serializable) podcasts.get(position));
                context.startActivity(webviewActivity);
            }
        });
    }

    @Override
    public PodcastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_podcast_home, parent, false);
        return new PodcastViewHolder(binding);
    }

    public class PodcastViewHolder extends RecyclerView.ViewHolder {
        CardItemBinding2 binding;

        public PodcastViewHolder(CardItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
