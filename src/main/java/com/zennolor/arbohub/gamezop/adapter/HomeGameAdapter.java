/*
 * Binds a list of games to home-screen rows showing a cover image, a name and a description.
 * onCreateViewHolder inflates item_home_game, and its holder caches the four views.
 * onBindViewHolder then fills them for each position. The whole row layout is clickable and opens
 * GameZopWebivewActivity with the game's URL and name as extras. After starting the activity, the
 * click logs a gameplay event with that name.
 */
package com.zennolor.arbohub.gamezop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennolor.arbohub.MyApplication;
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

public class HomeGameAdapter extends RecyclerView.Adapter<HomeGameAdapter.HomeGameViewHolder> {

    /**
     * Kept as the caller's list; item count and every bind read it directly, so it must not shrink
     * without notifying the adapter.
     */
    private List<GamezopGameModel> games;
    /**
     * Used to resolve the placeholder drawable, to build and start the intent, and for event
     * logging.
     */
    private Context context;

    public HomeGameAdapter(Context context, List<GamezopGameModel> gamezopGameModel){
        this.context = context;
        this.games = gamezopGameModel;
    }

    @Override
    public HomeGameViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_home_game,
                        parent, false);
        HomeGameViewHolder homeGameViewHolder = new HomeGameViewHolder(view);
        return homeGameViewHolder;
    }

    @Override
    public void onBindViewHolder(HomeGameViewHolder holder,  final int position) {
        // The image load gets the application context rather than the adapter's context. The
        // placeholder drawable is resolved from the adapter's context resources on every bind.
        ViewUtils.loadImageWithPlaceholder(
                MyApplication.getInstance().getApplicationContext(),
                holder.coverImage,
                games.get(position).getGamezopAssestsModel().getCover(),
                context.getResources().getDrawable(R.drawable.ic_default_placeholder));

        holder.nameText.setText(games.get(position).getGamezopNameModel().getName());
        // The description comes from its own nested model, so a game without one fails here while
        // the name above is already set.
        holder.descriptionText.setText(games.get(position).getGamezopDescriptionModel().getDescription());

        // The click target is the row's parent LinearLayout, and the handler reads the game at the
        // position captured during this bind.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GameZopWebivewActivity.class);
                // The extras use the keys "GAME_URL" and "GAME_NAME", the same keys
                // GameListingAdapter sends.
                intent.putExtra("GAME_URL", games.get(position).getUrl());
                intent.putExtra("GAME_NAME", games.get(position).getGamezopNameModel().getName());
                context.startActivity(intent);
                EventLogger.logGameplayGamezop(context,games.get(position).getGamezopNameModel().getName());
            }
        });

    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public class HomeGameViewHolder extends RecyclerView.ViewHolder{

        AppCompatImageView  coverImage;
        TextView nameText;
        TextView descriptionText;
        LinearLayout parentLayout;

        public HomeGameViewHolder(View itemView) {
            super(itemView);
            coverImage = (AppCompatImageView) itemView.findViewById(R.id.iv_games_image);
            nameText = (TextView) itemView.findViewById(R.id.tv_game_name);
            descriptionText = (TextView)  itemView.findViewById(R.id.tv_game_desc);
            // ll_parent must be a LinearLayout in item_home_game, or this cast throws.
            parentLayout = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        }
    }

}
