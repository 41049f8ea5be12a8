/*
 * Lists game models in a RecyclerView using the item_home_game row layout, with views found by id
 * in each holder. Binding sets the cover image and the English name from the item at the position.
 * A tap logs a gameplay event with that name and opens NewWebviewActivity with type "gameloft" and
 * the model itself as an extra. The list is held by reference, so its size is the item count.
 */
package com.zennolor.arbohub.gameloft.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.gameloft.ui.model.GameLoftDataModel;

import java.util.List;

public class GameLoftAdapter extends RecyclerView.Adapter<GameLoftAdapter.GameLoftViewHolder> {

    private List<GameLoftDataModel> games;
    private Context context;

    public GameLoftAdapter(Context context, List<GameLoftDataModel> games) {
        this.context = context;
        this.games = games;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public void onBindViewHolder(GameLoftViewHolder holder, final int position) {

        // The image URL comes straight from the model's asset image field, with the default
        // placeholder drawable passed for loading.
        ViewUtils.loadImageWithPlaceholder(context, holder.image,
                games.get(position).gameloftAssetModel.image,context.getResources().getDrawable(R.drawable.ic_default_placeholder));
        holder.name.setText(games.get(position).gameloftNameModel.en);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event is logged before the activity starts, keyed by the English name.
                // GameLoftCategoryItem and GameLoftFeaturedFragment send the same "type" and
                // "gameloftdatamodel" extras, so all three open the same screen the same way.
                EventLogger.logGameplayGameloft(context, games.get(position).gameloftNameModel.en);
                Intent i = new Intent(context, NewWebviewActivity.class);
                i.putExtra("type", "gameloft");
                i.putExtra("gameloftdatamodel", games.get(position));
                context.startActivity(i);
            }
        });
    }

    @Override
    public GameLoftViewHolder onCreateViewHolder(ViewGroup parent,
                                                 int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_game, parent,false);

        return new GameLoftViewHolder(view);
    }

    public class GameLoftViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView image;
        TextView name, desc;
        LinearLayout container;

        public GameLoftViewHolder(View itemView) {
            super(itemView);

            image = (AppCompatImageView) itemView.findViewById(R.id.iv_games_image);
            name = (TextView) itemView.findViewById(R.id.tv_game_name);
            desc = (TextView) itemView.findViewById(R.id.tv_game_desc);
            container = (LinearLayout) itemView.findViewById(R.id.ll_parent);

        }
    }
}
