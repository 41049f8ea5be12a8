/*
 * Describes one card for PlaceHolderView: a category title above a horizontal, fixed-size list of
 * game items. The library inflates card_gameloft_category, fills the @View fields by id, then
 * calls the @Resolve method, which builds one GameLoftCategoryItem per game.
 */
package com.zennolor.arbohub.gameloft.category;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.gameloft.ui.model.GameLoftDataModel;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.card_gameloft_category)
public class GameLoftCategory {

    List<GameLoftDataModel> games = new ArrayList<>();
    String categoryName = "";
    Context context;

    @View(R.id.tv_gameloft_cat_name)
    TextView title;

    @View(R.id.phv_gameloft_cat_games)
    PlaceHolderView gamesView;

    public GameLoftCategory(Context context, List<GameLoftDataModel> games, String category) {
        this.games = games;
        this.categoryName = category;
        this.context = context;
    }

    @Resolve
    public void onExpose() {
        com.mindorks.placeholderview.Builder c = gamesView.getBuilder();
        c.setHasFixedSize(true);
        c.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        title.setText(categoryName);

        // Existing children are cleared first, so if the card is resolved again its items are
        // rebuilt rather than appended a second time; e.g. three games always yield three items.
        gamesView.removeAllViews();
        for (GameLoftDataModel game : games) {
            gamesView.addView(new GameLoftCategoryItem(context, game));
        }
    }
}
