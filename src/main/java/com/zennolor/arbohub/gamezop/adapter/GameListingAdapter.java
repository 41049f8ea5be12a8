/*
 * Shows a grid or list of game cards, each with a cover image and a name. onCreateViewHolder
 * inflates a row and its holder looks up the views once. onBindViewHolder then fills them from the
 * game at that position. Tapping a card starts GameZopWebivewActivity with the game's URL and name
 * as extras, and then logs a gameplay event under that name.
 */
package com.zennolor.arbohub.gamezop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.gamezop.ui.activity.GameZopWebivewActivity;
import com.zennolor.arbohub.gamezop.ui.model.GamezopGameModel;

import java.util.List;

/**
 * Provide adapter containing the views By binding view object with data object
 * and inflating view layout
 */

public class GameListingAdapter extends RecyclerView.Adapter<GameListingAdapter.GameListingViewHolder> {

    /**
     * Held by reference, not copied; getItemCount reads its size on every call, so edits to the
     * caller's list become visible once the adapter is notified.
     */
    List<GamezopGameModel> games;
    Context context;

    public GameListingAdapter(Context context,  List<GamezopGameModel> games){
        this.context = context;
        this.games = games;
    }

    @Override
    public GameListingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_games_listing_row,
                        parent, false);
        GameListingViewHolder holder = new GameListingViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(GameListingViewHolder holder, final int position) {
        // The placeholder argument is null here, so no placeholder drawable is supplied while the
        // cover loads.
        ViewUtils.loadImageWithPlaceholder(
                context,
                holder.coverImage,
                games.get(position).getGamezopAssestsModel().getCover(),
                null);
        holder.nameText.setText(games.get(position).getGamezopNameModel().getName());

        // The listener captures the position passed to this bind and looks the game up again only
        // when the click happens.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GameZopWebivewActivity.class);
                // "GAME_URL" and "GAME_NAME" are the extra keys under which the URL and name
                // travel to the web view activity.
                intent.putExtra("GAME_URL", games.get(position).getUrl());
                intent.putExtra("GAME_NAME",games.get(position).getGamezopNameModel().getName());
                context.startActivity(intent);
                // Logged after startActivity is called, with the same name that was put in the
                // intent.
                EventLogger.logGameplayGamezop(context,games.get(position).getGamezopNameModel().getName());
            }
        });

    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public class GameListingViewHolder extends RecyclerView.ViewHolder{

        AppCompatImageView  coverImage;
        TextView nameText;
        CardView cardView;

        public GameListingViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in item_games_listing_row; otherwise findViewById returns null
            // and binding fails on the first set call.
            coverImage = (AppCompatImageView) itemView.findViewById(R.id.iv_game_cover);
            nameText = (TextView) itemView.findViewById(R.id.tv_game_name);
            TextView descriptionText = (TextView)  itemView.findViewById(R.id.tv_game_desc);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
        }
    }

}
