package com.zennolor.arbohub.gameloft.category;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.h.c_2;
import com.mindorks.placeholderview.h.g;
import com.mindorks.placeholderview.h.h;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.gameloft.ui.model.GameLoftDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One category card: a title plus a horizontal row of GameLoftCategoryItem entries.
 */
@c_2(R.layout.card_gameloft_category)
public class GameLoftCategory {

    List<GameLoftDataModel> games = new ArrayList<>();
    String categoryName = "";
    Context context;

    @h(R.id.tv_gameloft_cat_name)
    TextView title;

    @h(R.id.phv_gameloft_cat_games)
    PlaceHolderView gamesView;

    public GameLoftCategory(Context context, List<GameLoftDataModel> games, String category) {
        this.games = games;
        this.categoryName = category;
        this.context = context;
    }

    /**
     * The builder is configured before any items are added. Then the title is set and one item is
     * added per game, in list order. An empty list leaves only the title.
     */
    @g
    public void onExpose() {
        com.mindorks.placeholderview.c_2 c = gamesView.getBuilder();
        c.a(true);
        c.a(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        title.setText(categoryName);

        for (GameLoftDataModel game : games) {
            gamesView.a(new GameLoftCategoryItem(context, game));
        }
    }
}
