/*
 * Fills one home-screen card whose RecyclerView shows content from static lists in AppState,
 * chosen by sectionKey. PlaceHolderView binds the @View fields and then calls onResolve, which
 * dispatches to one show method. Each method sets the header icon, title and subtitle, attaches a
 * LinearLayoutManager in the given orientation with that section's adapter, and wires the footer
 * to start the section's listing activity. The data argument is never stored, so the AppState
 * lists must already be filled when the card resolves.
 */
package com.zennolor.arbohub.home.cards;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.cricket.ui.CricketTabsActivity;
import com.zennolor.arbohub.cricket.ui.adapters.CricketAdapter;
import com.zennolor.arbohub.gameloft.ui.activity.GameLoftListingActivity;
import com.zennolor.arbohub.gameloft.adapter.GameLoftAdapter;
import com.zennolor.arbohub.gamezop.ui.activity.GamezopListActivity;
import com.zennolor.arbohub.gamezop.adapter.HomeGameAdapter;
import com.zennolor.arbohub.hungama.adapter.HungamaHomeAdapter;
import com.zennolor.arbohub.hungama.ui.activity.HungamaTabsActivity;
import com.zennolor.arbohub.podcasts.home.PodcastHomeAdapter;
import com.zennolor.arbohub.podcasts.ui.activity.PodcastListingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike HomeCardHolder, this layout holds a plain RecyclerView, and each section hands it an
 * adapter.
 */
@Layout(R.layout.item_common_card_rv)
public class SectionCardHolder {
    @View(R.id.recycler_view)
    RecyclerView recyclerView;
    @View(R.id.tv_footer)
    TextView footer;
    @View(R.id.tv_header)
    TextView title;
    @View(R.id.rl_header)
    RelativeLayout headerLayout;
    @View(R.id.iv_header)
    AppCompatImageView icon;
    @View(R.id.tv_header2)
    TextView subtitle;
    private Context context;
    /**
     * Passed straight to LinearLayoutManager, so it must be LinearLayoutManager.HORIZONTAL or
     * VERTICAL; any other value makes that constructor throw IllegalArgumentException.
     */
    private int layoutOrientation;
    private String sectionKey = "";

    /**
     * The data parameter is accepted but dropped; every section reads AppState instead.
     */
    public SectionCardHolder(Context context, Object data, String sectionKey, int layoutOrientation) {
        this.context = context;
        this.sectionKey = sectionKey;
        this.layoutOrientation = layoutOrientation;
    }

    /**
     * Keys are matched exactly and case-sensitively. A null key throws NullPointerException, and
     * an unknown one leaves the card as inflated.
     */
    @Resolve
    public void onResolve() {
        switch (sectionKey) {
            case "cricket":
                showCricket();
                break;
            case "gamezop":
                showGamezop();
                break;
            case "gameloft":
                showGameloft();
                break;
            case "podcast": {
                showPodcasts();
                break;
            }
            case "hungama":{
                showHungamaMusic();
                break;
            }

        }
    }

    private void showHungamaMusic() {
        // With no Hungama items, this method does nothing at all: header, footer and list stay as
        // inflated and no adapter is set.
        if(AppState.hungamaItems.size()>0) {
            headerLayout.setVisibility(android.view.View.VISIBLE);
            icon.setVisibility(android.view.View.VISIBLE);
            icon.setImageResource(R.drawable.ic_music);
            title.setVisibility(android.view.View.VISIBLE);
            title.setTextColor(context.getResources().getColor(R.color.black));
            title.setText(context.getResources().getString(R.string.music));

            subtitle.setVisibility(android.view.View.VISIBLE);
            subtitle.setText(context.getResources().getString(R.string.powered_by_hungama));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, layoutOrientation, false);
            HungamaHomeAdapter adapter = new HungamaHomeAdapter(context, AppState.hungamaItems);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            footer.setVisibility(android.view.View.VISIBLE);
            footer.setText(context.getResources().getString(R.string.view_all));
            footer.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    Intent intent  = new Intent(context, HungamaTabsActivity.class);
                    context.startActivity(intent);
                }
            });
        }

    }

    private void showPodcasts() {
        headerLayout.setVisibility(android.view.View.VISIBLE);
        icon.setVisibility(android.view.View.VISIBLE);
        icon.setImageResource(R.drawable.ic_menu_prodcasts);
        title.setVisibility(android.view.View.VISIBLE);
        title.setTextColor(context.getResources().getColor(R.color.black));
        title.setText(context.getResources().getString(R.string.podcasts));

        subtitle.setVisibility(android.view.View.VISIBLE);
        subtitle.setText(context.getResources().getString(R.string.powered_by_hub_hopper));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, layoutOrientation, false);
        // Unlike music, the podcast card is built even when AppState.podcasts is empty, so it can
        // show a header and footer over an empty list.
        PodcastHomeAdapter adapter = new PodcastHomeAdapter(context, AppState.podcasts);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        footer.setVisibility(android.view.View.VISIBLE);
        footer.setText(context.getResources().getString(R.string.view_all));
        footer.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Intent intent  = new Intent(context, PodcastListingActivity.class);
                context.startActivity(intent);
            }
        });
    }

    private void showGamezop() {
        headerLayout.setVisibility(android.view.View.VISIBLE);
        icon.setVisibility(android.view.View.VISIBLE);
        icon.setImageResource(R.drawable.ic_game_new);
        title.setVisibility(android.view.View.VISIBLE);
        title.setTextColor(context.getResources().getColor(R.color.black));
        title.setText(context.getResources().getString(R.string.games_tag));

        subtitle.setVisibility(android.view.View.VISIBLE);
        subtitle.setText(context.getResources().getString(R.string.powered_by_gamezop_tag));
        // Collects games whose category list contains "Featured" in any letter case. A game
        // holding the tag twice is added twice: categories ["Featured", "featured"] give two tiles
        // for that game.
        List featuredGames = new ArrayList<>();
        for(int i=0; i< AppState.gamezopGames.size(); i++){
            // The category model and list are fetched again on every pass, and a null model or
            // list throws NullPointerException here.
            for(int j=0; j< AppState.gamezopGames.get(i).getGamezopCategoriesModel().getCategories().size(); j++){
                if(AppState.gamezopGames.get(i).getGamezopCategoriesModel().getCategories().get(j).equalsIgnoreCase("Featured")){
                    featuredGames.add(AppState.gamezopGames.get(i));
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, layoutOrientation, false);
        recyclerView.setLayoutManager(layoutManager);
        // featuredGames is a raw List, so the compiler does not check that HomeGameAdapter gets
        // the element type it expects.
        recyclerView.setAdapter(new HomeGameAdapter(context, featuredGames));
        footer.setVisibility(android.view.View.VISIBLE);
        footer.setText(context.getResources().getString(R.string.view_all));
        footer.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Intent intent  = new Intent(context, GamezopListActivity.class);
                context.startActivity(intent);
            }
        });
    }

    private void showGameloft() {
        headerLayout.setVisibility(android.view.View.VISIBLE);
        // INVISIBLE keeps the icon's space, while GONE removes the title from the layout, so only
        // the subtitle text shows in this header.
        icon.setVisibility(android.view.View.INVISIBLE);
        title.setVisibility(android.view.View.GONE);

        subtitle.setVisibility(android.view.View.VISIBLE);
        subtitle.setText(context.getResources().getString(R.string.powered_by_gameloft_tag));
        footer.setVisibility(android.view.View.VISIBLE);
        footer.setText(context.getResources().getString(R.string.view_all));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, layoutOrientation, false);
        recyclerView.setLayoutManager(layoutManager);
        // Same "Featured" filter as the Gamezop card, including the duplicate case, but read from
        // each GameLoft game's public categories field.
        List featuredGames = new ArrayList<>();
        for(int i=0; i<AppState.gameLoftGames.size(); i++){
            for(int j=0; j<AppState.gameLoftGames.get(i).categories.size(); j++){
                if(AppState.gameLoftGames.get(i).categories.get(j).equalsIgnoreCase("Featured")){
                    featuredGames.add(AppState.gameLoftGames.get(i));
                }
            }
        }
        GameLoftAdapter adapter = new GameLoftAdapter(context, featuredGames);
        recyclerView.setAdapter(adapter);
        footer.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Intent intent  = new Intent(context, GameLoftListingActivity.class);
                context.startActivity(intent);
            }
        });
    }

    private void showCricket() {
        // The whole section runs inside one try. An exception part-way through leaves the views
        // set so far and only prints a stack trace, so the card may show a header with no adapter.
        try {
            headerLayout.setVisibility(android.view.View.VISIBLE);
            icon.setVisibility(android.view.View.VISIBLE);
            icon.setImageResource(R.drawable.ic_cricket_new);
            title.setVisibility(android.view.View.VISIBLE);
            title.setTextColor(context.getResources().getColor(R.color.black));
            title.setText(context.getResources().getString(R.string.cricket));

            subtitle.setVisibility(android.view.View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, layoutOrientation, false);
            recyclerView.setLayoutManager(layoutManager);

            // This adapter gets no list from AppState here, only the context and false.
            CricketAdapter adapter = new CricketAdapter(context, false);
            recyclerView.setAdapter(adapter);
            footer.setVisibility(android.view.View.VISIBLE);
            // Only the cricket card sets its footer colour; the other sections leave it as
            // inflated.
            footer.setTextColor(ContextCompat.getColor(context, R.color.watermelon));
            footer.setText(context.getResources().getString(R.string.view_all));
            footer.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    context.startActivity(new Intent(context, CricketTabsActivity.class));
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
