/*
 * Shows a catalog of games grouped by category, with a featured banner that advances itself above
 * a column of category rows. onCreate and retryNetwork both call loadGames. It falls back to a
 * JSON backup in shared preferences when the shared AppState list is empty, then hands off to
 * distributeByCategory. That method sorts every game into per-category lists, setupBanner sizes
 * the pager and starts its timer, and showCategoryRows appends one row view per non-empty list. A
 * shimmer placeholder covers the screen until two seconds after the rows are added. The banner
 * timer is cancelled in onDestroy.
 */
package com.zennolor.arbohub.gameloft.ui.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.HomeFragmentBinding;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.gameloft.adapter.GameLoftPagerAdapter;
import com.zennolor.arbohub.gameloft.category.GameLoftCategory;
import com.zennolor.arbohub.gameloft.ui.model.GameLoftDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GameLoftListingActivity extends BaseActivity {
    GameLoftPagerAdapter adapter;
    /**
     * Feeds the banner pager rather than a category row; the timer also reads its size to know
     * when to wrap back to the first page.
     */
    private List<GameLoftDataModel> featuredList = new ArrayList();
    private List<GameLoftDataModel> actionList = new ArrayList();
    private List<GameLoftDataModel> sportList = new ArrayList();
    private List<GameLoftDataModel> familyList = new ArrayList();
    private List<GameLoftDataModel> casualList = new ArrayList();
    private List<GameLoftDataModel> racingList = new ArrayList();
    private List<GameLoftDataModel> adventureList = new ArrayList();
    private List<GameLoftDataModel> simulationList = new ArrayList();
    private List<GameLoftDataModel> strategyList = new ArrayList();
    private List<GameLoftDataModel> logicList = new ArrayList();
    private List<GameLoftDataModel> girlsList = new ArrayList();
    private List<GameLoftDataModel> foodServiceList = new ArrayList();
    /**
     * Receives a game once for each label it carries that matches none of the named cases; shown
     * last under the others heading.
     */
    private List<GameLoftDataModel> otherList = new ArrayList();
    /**
     * Index of the banner page the timer last selected; only the timer's UI-thread runnable moves
     * it.
     */
    int currentPage = 0;
    private ImageView backArrow;
    private HomeFragmentBinding binding;
    /**
     * Drives banner auto-advance; replaced on each setupBanner call and cancelled in onDestroy.
     */
    Timer timer;

    public GameLoftListingActivity() {
        new HashMap<>();
    }

    @Override
    public void retryNetwork(String action) {
        // Reruns the whole load, which can be repeated because distributeByCategory clears every
        // list and row first and setupBanner cancels the previous timer.
        loadGames();
    }

    @Override
    protected void onDestroy() {
        // Stops the banner task so it no longer posts page changes once the activity is gone.
        if (this.timer != null) {
            this.timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_loft_listing);
        // The binding has to exist before loadGames, which reaches every view through it.
        this.binding = (HomeFragmentBinding) DataBindingUtil.setContentView(this, R.layout.activity_game_loft_listing);
        loadGames();
    }

    private void loadGames() {
        // Each call makes a fresh ad request, including each network retry.
        this.binding.adView.loadAd(new AdRequest.Builder().build());
        setupBackButton();
        this.binding.shimmerLayout.startShimmerAnimation();
        // The cached JSON is read only when the shared in-memory list is null or empty; a
        // non-empty list already in AppState is used as is.
        if (AppState.gameLoftGames == null || AppState.gameLoftGames.size() == 0) {
            try {
                // Parses the stored JSON array into GameLoftDataModel objects and keeps them in
                // AppState; if parsing throws, the list keeps its old value and only a log line is
                // written.
                AppState.gameLoftGames = (List) new Gson().fromJson(BaseActivity.sharedPrefManager.getString2("gamesloft_backup"), new TypeToken<ArrayList<GameLoftDataModel>>() {
                }.getType());
            } catch (Exception e) {
                Log.e("GAMETAG", "Failed to load from cache");
            }
        }
        distributeByCategory();
    }

    private void distributeByCategory() {
        // Clearing first stops a repeated call from adding each game a second time.
        this.featuredList.clear();
        this.actionList.clear();
        this.sportList.clear();
        this.familyList.clear();
        this.casualList.clear();
        this.racingList.clear();
        this.adventureList.clear();
        this.simulationList.clear();
        this.strategyList.clear();
        this.logicList.clear();
        this.girlsList.clear();
        this.foodServiceList.clear();
        this.otherList.clear();
        // Removes rows added by an earlier run so showCategoryRows starts from an empty container.
        this.binding.placeHolderView.removeAllViews();
        if (AppState.gameLoftGames != null && !AppState.gameLoftGames.isEmpty()) {
            // A game is added once per label it carries, so one tagged Action and Racing shows in
            // both rows, and one with two unknown labels lands in otherList twice.
            for (int i = 0; i < AppState.gameLoftGames.size(); i++) {
                for (int j = 0; j < AppState.gameLoftGames.get(i).categories.size(); j++) {
                    switch (AppState.gameLoftGames.get(i).categories.get(j)) {
                        case "Featured":
                            this.featuredList.add(AppState.gameLoftGames.get(i));
                            break;
                        case "Action":
                            this.actionList.add(AppState.gameLoftGames.get(i));
                            break;
                        case "Sport":
                            this.sportList.add(AppState.gameLoftGames.get(i));
                            break;
                        case "Family":
                            this.familyList.add(AppState.gameLoftGames.get(i));
                            break;
                        case "Casual":
                            this.casualList.add(AppState.gameLoftGames.get(i));
                            break;
                        case "Racing":
                            this.racingList.add(AppState.gameLoftGames.get(i));
                            break;
                        case "Adventure":
                            this.adventureList.add(AppState.gameLoftGames.get(i));
                            break;
                        case "Simulation":
                            this.simulationList.add(AppState.gameLoftGames.get(i));
                            break;
                        case "Strategy":
                            this.strategyList.add(AppState.gameLoftGames.get(i));
                            break;
                        case "Logic":
                            this.logicList.add(AppState.gameLoftGames.get(i));
                            break;
                        case "For Girls":
                            this.girlsList.add(AppState.gameLoftGames.get(i));
                            break;
                        case "Food Service":
                            this.foodServiceList.add(AppState.gameLoftGames.get(i));
                            break;
                        // String switch cases match exactly, so a label differing only in case or
                        // spacing also falls through to otherList.
                        default:
                            this.otherList.add(AppState.gameLoftGames.get(i));
                            break;
                    }
                }
            }
            // Reached with at least one game; the banner is still built when no game is Featured,
            // giving an empty pager.
            setupBanner();
        } else {
            // With no games the placeholder is swapped for the content at once, without building a
            // banner or any rows.
            this.binding.shimmerLayout.stopShimmerAnimation();
            this.binding.shimmerLayout.setVisibility(8);
            this.binding.scrollView.setVisibility(0);
        }
    }

    private void setupBanner() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // Sizes the banner to the full screen width at a 2:1 ratio, e.g. a 1080-pixel-wide display
        // gives a 1080 by 540 pager.
        ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) this.binding.viewPager.getLayoutParams();
        mLayoutParams.width = width;
        mLayoutParams.height = width / 2;
        this.binding.viewPager.setLayoutParams(mLayoutParams);
        // Every callback of this listener is empty, so manual swipes do not update currentPage and
        // the timer continues from its own index.
        this.binding.viewPager.setOnPageChangeListener(new GameLoftPageListener());
        // Cancelling any earlier timer keeps retries from stacking several auto-advance tasks.
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.timer = new Timer();
        // Advances the featured banner every 3 seconds, wrapping back to the first page
        this.timer.schedule(new TimerTask() {
            @Override // java.util.TimerTask, java.lang.Runnable
            public void run() {
                // TimerTask runs on a background thread, so the page change is posted to the UI
                // thread.
                GameLoftListingActivity.this.runOnUiThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        GameLoftListingActivity.this.currentPage++;
                        // Trace with three featured games: currentPage goes 1, 2, then 3 fails the
                        // check and resets to 0; with none it resets to 0 on every tick.
                        if (GameLoftListingActivity.this.currentPage < GameLoftListingActivity.this.featuredList.size()) {
                            GameLoftListingActivity.this.binding.viewPager.setCurrentItem(GameLoftListingActivity.this.currentPage);
                            return;
                        }
                        GameLoftListingActivity.this.currentPage = 0;
                        GameLoftListingActivity.this.binding.viewPager.setCurrentItem(GameLoftListingActivity.this.currentPage);
                    }
                });
            }
        }, 3000, 3000);
        // Built after distributeByCategory has filled featuredList, so the pager starts with every
        // featured game.
        this.adapter = new GameLoftPagerAdapter(getSupportFragmentManager(), this.featuredList, this);
        this.binding.viewPager.setAdapter(this.adapter);
        this.binding.viewPagerIndicator.setViewPager(this.binding.viewPager);
        showCategoryRows();
    }

    /**
     * All three callbacks are empty; it only fills the listener slot on the pager.
     */
    private class GameLoftPageListener implements ViewPager.OnPageChangeListener {
        private GameLoftPageListener() {
        }

        @Override // android.support.v4.view.ViewPager.OnPageChangeListener
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override // android.support.v4.view.ViewPager.OnPageChangeListener
        public void onPageScrollStateChanged(int i) {
        }

        @Override // android.support.v4.view.ViewPager.OnPageChangeListener
        public void onPageSelected(int i) {
        }
    }

    /**
     * Adds rows in a fixed order, skipping empty lists and ending with the others row; Featured
     * never gets a row because it lives in the banner.
     */
    private void showCategoryRows() {
        if (!this.actionList.isEmpty()) {
            addCategoryRow(this.actionList, getResources().getString(R.string.gameloft_action));
        }
        if (!this.sportList.isEmpty()) {
            addCategoryRow(this.sportList, getResources().getString(R.string.gameloft_sport));
        }
        if (!this.familyList.isEmpty()) {
            addCategoryRow(this.familyList, getResources().getString(R.string.gameloft_family));
        }
        if (!this.casualList.isEmpty()) {
            addCategoryRow(this.casualList, getResources().getString(R.string.gameloft_casual));
        }
        if (!this.racingList.isEmpty()) {
            addCategoryRow(this.racingList, getResources().getString(R.string.gameloft_racing));
        }
        if (!this.adventureList.isEmpty()) {
            addCategoryRow(this.adventureList, getResources().getString(R.string.gameloft_adventure));
        }
        if (!this.simulationList.isEmpty()) {
            addCategoryRow(this.simulationList, getResources().getString(R.string.gameloft_simulation));
        }
        if (!this.strategyList.isEmpty()) {
            addCategoryRow(this.strategyList, getResources().getString(R.string.gameloft_strategy));
        }
        if (!this.logicList.isEmpty()) {
            addCategoryRow(this.logicList, getResources().getString(R.string.gameloft_logic));
        }
        if (!this.girlsList.isEmpty()) {
            addCategoryRow(this.girlsList, getResources().getString(R.string.gameloft_for_girls));
        }
        if (!this.foodServiceList.isEmpty()) {
            addCategoryRow(this.foodServiceList, getResources().getString(R.string.gameloft_food_service));
        }
        if (!this.otherList.isEmpty()) {
            addCategoryRow(this.otherList, getResources().getString(R.string.gameloft_others));
        }
        // The shimmer stays up two more seconds after the rows are added; a Handler built on the
        // UI thread posts the runnable back to that thread.
        new Handler().postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                GameLoftListingActivity.this.binding.shimmerLayout.stopShimmerAnimation();
                GameLoftListingActivity.this.binding.shimmerLayout.setVisibility(8);
                GameLoftListingActivity.this.binding.scrollView.setVisibility(0);
            }
        }, 2000);
    }

    private void addCategoryRow(List<GameLoftDataModel> categoryList, String categoryName) {
        // Each row is a GameLoftCategory view built from the list and heading, appended to the
        // container in call order.
        this.binding.placeHolderView.addView(new GameLoftCategory(this, categoryList, categoryName));
    }

    private void setupBackButton() {
        // Looks the arrow up by id rather than through the binding; each loadGames call sets the
        // same click listener again.
        this.backArrow = (ImageView) findViewById(R.id.iv_back_arrow);
        this.backArrow.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                GameLoftListingActivity.this.onBackPressed();
            }
        });
    }
}
