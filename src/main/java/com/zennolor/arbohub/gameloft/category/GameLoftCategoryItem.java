/*
 * Describes one game tile for PlaceHolderView inside a category card, inflated from
 * card_gameloft_category_item with its views filled by id. When the library resolves the tile,
 * onExpose loads the cover image, shows the English name and makes the card open the game in
 * NewWebviewActivity.
 */
package com.zennolor.arbohub.gameloft.category;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.gameloft.ui.model.GameLoftDataModel;

@Layout(R.layout.card_gameloft_category_item)
public class GameLoftCategoryItem {

    GameLoftDataModel game;
    Context context;

    @com.mindorks.placeholderview.annotations.View(R.id.iv_game_cover)
    AppCompatImageView coverImage;

    @com.mindorks.placeholderview.annotations.View(R.id.cardview)
    CardView cardView;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_game_name)
    TextView nameView;

    public GameLoftCategoryItem(Context context, GameLoftDataModel game) {
        this.game = game;
        this.context = context;
    }

    @Resolve
    public void onExpose() {
        // No placeholder drawable is passed here, unlike the RecyclerView adapter.
        ViewUtils.loadImageWithPlaceholder(context, coverImage, game.gameloftAssetModel.image, null);
        nameView.setText(game.gameloftNameModel.en);

        cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A tap logs the gameplay event before launching, then sends the model itself with
                // type "gameloft", matching the extras used by the other game screens in this
                // package.
                EventLogger.logGameplayGameloft(context, game.gameloftNameModel.en);
                Intent i = new Intent(context, NewWebviewActivity.class);
                i.putExtra("type", "gameloft");
                i.putExtra("gameloftdatamodel", game);
                context.startActivity(i);
            }
        });
    }
}
