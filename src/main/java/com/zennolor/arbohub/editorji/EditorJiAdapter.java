/*
 * Binds each EditorJi category to a card showing its title, a Glide-loaded thumbnail, its duration
 * in minutes and its video count. Tapping a card opens the category's web page in
 * NewWebviewActivity. The list passed in is held as given, and a null list yields zero rows.
 */
package com.zennolor.arbohub.editorji;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;

import java.util.List;

public class EditorJiAdapter extends RecyclerView.Adapter<EditorJiAdapter.EditorJiViewHolder> {
    private Context context;
    private final List<EditorJiCategory> items;

    public EditorJiAdapter(Context context, List<EditorJiCategory> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(EditorJiViewHolder holder, int position) {
        final EditorJiCategory category = items.get(position);
        holder.titleText.setText(category.categoryName);
        Glide.with(context).load(category.thumbnail).into(holder.thumbnailView);
        // duration is treated as milliseconds and divided with integer division, so 150000 shows
        // "2 min" and anything under 60000 shows "0 min".
        holder.durationText.setText((category.duration / 60000) + " min");
        holder.totalVideosText.setText(category.totalVideos + " videos");

        // A new listener is set on every bind, so a recycled card opens the category it was bound
        // to last. The "url" and "type" extras are passed to NewWebviewActivity.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NewWebviewActivity.class);
                intent.putExtra("url", category.webviewURL);
                intent.putExtra("type", "news_videos");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public EditorJiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.newsvideos_rowlayout, parent, false);
        EditorJiViewHolder viewHolder = new EditorJiViewHolder(view);
        return viewHolder;
    }

    /**
     * Looks up the row's five views once per inflated row, so later binds reuse them.
     */
    public class EditorJiViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private CardView cardView;
        private ImageView thumbnailView;
        private TextView durationText;
        private TextView totalVideosText;

        public EditorJiViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.title_card);
            cardView = (CardView) view.findViewById(R.id.card_view);
            thumbnailView = (ImageView) view.findViewById(R.id.thumbnail);
            durationText = (TextView) view.findViewById(R.id.duration);
            totalVideosText = (TextView) view.findViewById(R.id.totalVideos);
        }
    }
}
