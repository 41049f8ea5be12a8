/*
 * Shows the games catalog as a featured banner that advances itself and six horizontal rows for
 * fixed categories. onCreate starts the shimmer placeholder, and initViews sets up the ad, back
 * arrow, row layout managers, banner size and Timer. loadGames then fills the category lists from
 * AppState or a JSON backup and calls showCategoryRows. That order matters because
 * showCategoryRows schedules its task on the timer created in initViews. Each resume logs a page
 * visit and reapplies the saved language to the app's resources.
 */
package com.zennolor.arbohub.gamezop.ui.activity;

import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.AbstractGamesBinding;
import com.zennolor.arbohub.common.adapter.GamezopPagerAdapter;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.gamezop.adapter.GameListingAdapter;
import com.zennolor.arbohub.gamezop.ui.model.GamezopGameModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class GamezopListActivity extends BaseActivity {
    GameListingAdapter adapter;
    AbstractGamesBinding binding;
    int currentPage = 0;
    LinearLayoutManager layoutManager;
    GamezopPagerAdapter pagerAdapter;
    /**
     * Distinct category labels in first-seen order across all games, collected in loadGames.
     */
    List<String> categoryNames = new ArrayList();
    /**
     * Maps each known label to its list; a key appears only once some game carries that label,
     * which is why showCategoryRows checks for null.
     */
    HashMap<String, List<GamezopGameModel>> gamesByCategory = new HashMap<>();
    List<GamezopGameModel> sportsRacingGames = new ArrayList();
    /**
     * Feeds the banner pager and bounds the timer's wrap-around; it has no row of its own.
     */
    List<GamezopGameModel> featuredGames = new ArrayList();
    List<GamezopGameModel> puzzleLogicGames = new ArrayList();
    List<GamezopGameModel> arcadeGames = new ArrayList();
    List<GamezopGameModel> strategyGames = new ArrayList();
    List<GamezopGameModel> adventureGames = new ArrayList();
    List<GamezopGameModel> actionGames = new ArrayList();
    /**
     * Created once in initViews, scheduled in showCategoryRows and cancelled in onDestroy.
     */
    Timer timer;

    /**
     * Makes the given language the default locale and pushes a new configuration carrying that
     * locale into the shared context's resources.
     */
    public static void setLanguage(String lng) {
        Locale myLocale = new Locale(lng);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        BaseActivity.sContext.getResources().updateConfiguration(config, null);
    }

    @Override
    public void retryNetwork(String action) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamezop_list);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        this.binding = (AbstractGamesBinding) DataBindingUtil.setContentView(this, R.layout.activity_gamezop_list);
        // The shimmer is hidden only by the delayed runnable in showCategoryRows or by the failure
        // path in loadGames.
        this.binding.shimmerContainer.startShimmerAnimation();
        // Must run before loadGames, because it creates the Timer that showCategoryRows schedules
        // on.
        initViews();
        loadGames();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further banner ticks from posting to the destroyed activity.
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen logs another visit and reapplies the
        // language.
        EventLogger.logPageVisit(this, "Games_Page");
        applySavedLanguage();
    }

    private void initViews() {
        this.binding.adView.loadAd(new AdRequest.Builder().build());
        this.binding.adView.setAdListener(new AdListener() {
            @Override // com.google.android.gms.ads.AdListener
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override // com.google.android.gms.ads.AdListener
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        this.binding.backArrowImage.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                GamezopListActivity.this.onBackPressed();
            }
        });
        // Each row needs its own horizontal, non-reversed manager because a LinearLayoutManager
        // can be attached to only one RecyclerView; the field keeps only the last one.
        this.layoutManager = new LinearLayoutManager(this, 0, false);
        this.binding.actionRecycler.setLayoutManager(this.layoutManager);
        this.layoutManager = new LinearLayoutManager(this, 0, false);
        this.binding.adventureRecycler.setLayoutManager(this.layoutManager);
        this.layoutManager = new LinearLayoutManager(this, 0, false);
        this.binding.arcadeRecycler.setLayoutManager(this.layoutManager);
        this.layoutManager = new LinearLayoutManager(this, 0, false);
        this.binding.puzzleRecycler.setLayoutManager(this.layoutManager);
        this.layoutManager = new LinearLayoutManager(this, 0, false);
        this.binding.sportsRecycler.setLayoutManager(this.layoutManager);
        this.layoutManager = new LinearLayoutManager(this, 0, false);
        this.binding.strategyRecycler.setLayoutManager(this.layoutManager);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // The banner is sized to full screen width at half that height, e.g. a 720-pixel-wide
        // screen gives a 720 by 360 pager.
        ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) this.binding.gamesPager.getLayoutParams();
        mLayoutParams.width = width;
        mLayoutParams.height = width / 2;
        this.binding.gamesPager.setLayoutParams(mLayoutParams);
        // Every callback of this listener is empty, so manual swipes do not move currentPage.
        this.binding.gamesPager.setOnPageChangeListener(new GamezopPageListener());
        // Only created here; showCategoryRows adds the repeating task.
        this.timer = new Timer();
    }

    /**
     * Compares the stored choice with the localized Hindi and English labels. Hindi selects hi and
     * English selects en_US. Any other value falls back to English and saves the English label and
     * the en abbreviation, so later calls take the English branch.
     */
    public static void applySavedLanguage() {
        if (BaseActivity.sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(BaseActivity.sContext.getResources().getString(R.string.hindi))) {
            setLanguage("hi");
        } else if (BaseActivity.sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(BaseActivity.sContext.getResources().getString(R.string.english))) {
            setLanguage("en_US");
        } else {
            setLanguage("en_US");
            BaseActivity.sharedPrefManager.putString("temp_pref_lang_selected", BaseActivity.sContext.getResources().getString(R.string.english));
            BaseActivity.sharedPrefManager.putString("pref_lang_selected_abrivated", "en");
        }
    }

    private class GamezopPageListener implements ViewPager.OnPageChangeListener {
        private GamezopPageListener() {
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
     * Starts the banner timer and binds the featured pager. It then shows each of six sections
     * only when gamesByCategory holds a non-empty list for its label and hides the rest. The
     * adapter field keeps only the last adapter it creates.
     */
    private void showCategoryRows() {
        // Advances the featured banner every 3 seconds, wrapping back to the first page
        this.timer.schedule(new TimerTask() {
            @Override // java.util.TimerTask, java.lang.Runnable
            public void run() {
                // The TimerTask runs off the UI thread, so page changes are posted to it.
                GamezopListActivity.this.runOnUiThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        GamezopListActivity.this.currentPage++;
                        // Trace with four featured games: the pager moves to 1, 2, 3, then 4 fails
                        // the check and it returns to 0; an empty list resets to 0 on every tick.
                        if (GamezopListActivity.this.currentPage < GamezopListActivity.this.featuredGames.size()) {
                            GamezopListActivity.this.binding.gamesPager.setCurrentItem(GamezopListActivity.this.currentPage);
                            return;
                        }
                        GamezopListActivity.this.currentPage = 0;
                        GamezopListActivity.this.binding.gamesPager.setCurrentItem(GamezopListActivity.this.currentPage);
                    }
                });
            }
        }, 3000, 3000);
        // Built after loadGames has filled featuredGames, so the pager starts with every featured
        // game.
        this.pagerAdapter = new GamezopPagerAdapter(getSupportFragmentManager(), this.featuredGames, this);
        this.binding.gamesPager.setAdapter(this.pagerAdapter);
        this.binding.viewPagerIndicator.setViewPager(this.binding.gamesPager);
        // The null check covers labels no game carried, since loadGames adds a key only when a
        // game matches it.
        if (this.gamesByCategory.get("Sports & Racing") != null && this.gamesByCategory.get("Sports & Racing").size() > 0) {
            this.binding.sportsLayout.setVisibility(0);
            this.adapter = new GameListingAdapter(this, this.gamesByCategory.get("Sports & Racing"));
            this.binding.sportsRecycler.setAdapter(this.adapter);
        } else {
            this.binding.sportsLayout.setVisibility(8);
        }
        if (this.gamesByCategory.get("Puzzle & Logic") != null && this.gamesByCategory.get("Puzzle & Logic").size() > 0) {
            this.binding.puzzleLayout.setVisibility(0);
            this.adapter = new GameListingAdapter(this, this.gamesByCategory.get("Puzzle & Logic"));
            this.binding.puzzleRecycler.setAdapter(this.adapter);
        } else {
            this.binding.puzzleLayout.setVisibility(8);
        }
        if (this.gamesByCategory.get("Arcade") != null && this.gamesByCategory.get("Arcade").size() > 0) {
            this.binding.arcadeLayout.setVisibility(0);
            this.adapter = new GameListingAdapter(this, this.gamesByCategory.get("Arcade"));
            this.binding.arcadeRecycler.setAdapter(this.adapter);
        } else {
            this.binding.arcadeLayout.setVisibility(8);
        }
        if (this.gamesByCategory.get("Strategy") != null && this.gamesByCategory.get("Strategy").size() > 0) {
            this.binding.strategyLayout.setVisibility(0);
            this.adapter = new GameListingAdapter(this, this.gamesByCategory.get("Strategy"));
            this.binding.strategyRecycler.setAdapter(this.adapter);
        } else {
            this.binding.strategyLayout.setVisibility(8);
        }
        if (this.gamesByCategory.get("Adventure") != null && this.gamesByCategory.get("Adventure").size() > 0) {
            this.binding.adventureLayout.setVisibility(0);
            this.adapter = new GameListingAdapter(this, this.gamesByCategory.get("Adventure"));
            this.binding.adventureRecycler.setAdapter(this.adapter);
        } else {
            this.binding.adventureLayout.setVisibility(8);
        }
        if (this.gamesByCategory.get("Action") != null && this.gamesByCategory.get("Action").size() > 0) {
            this.binding.actionLayout.setVisibility(0);
            this.adapter = new GameListingAdapter(this, this.gamesByCategory.get("Action"));
            this.binding.actionRecycler.setAdapter(this.adapter);
        } else {
            this.binding.actionLayout.setVisibility(8);
        }
        // The content appears two seconds after the rows are bound; the Handler is created on the
        // UI thread, so the runnable runs there.
        new Handler().postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                GamezopListActivity.this.binding.shimmerContainer.stopShimmerAnimation();
                GamezopListActivity.this.binding.shimmerContainer.setVisibility(8);
                GamezopListActivity.this.binding.contentScrollView.setVisibility(0);
            }
        }, 2000);
    }

    /**
     * Nothing here clears the lists, categoryNames or the map, so each call appends to what
     * earlier calls added.
     */
    public void loadGames() {
        // Reads the JSON backup only when the shared list is null or empty; a parse error is
        // logged and leaves the list as it was.
        if (AppState.gamezopGames == null || AppState.gamezopGames.size() == 0) {
            try {
                AppState.gamezopGames = (List) new Gson().fromJson(BaseActivity.sharedPrefManager.getString2("games_backup"), new TypeToken<ArrayList<GamezopGameModel>>() {
                }.getType());
            } catch (Exception e) {
                Log.e("GAMETAG", "Failed to load from cache");
            }
        }
        try {
            // If AppState.gamezopGames is still null here, size() throws and the catch below
            // handles it.
            for (int i = 0; i < AppState.gamezopGames.size(); i++) {
                List<String> categoryList = new ArrayList<>();
                categoryList = AppState.gamezopGames.get(i).getGamezopCategoriesModel().getCategories();
                for (int j = 0; j < categoryList.size(); j++) {
                    // The contains check keeps categoryNames free of duplicates by scanning the
                    // list once per label.
                    if (!this.categoryNames.contains(categoryList.get(j))) {
                        this.categoryNames.add(categoryList.get(j));
                    }
                }
            }
            // A game is added once per matching label, so one tagged Arcade and Action appears in
            // both rows.
            for (int i = 0; i < AppState.gamezopGames.size(); i++) {
                for (int j = 0; j < AppState.gamezopGames.get(i).getGamezopCategoriesModel().getCategories().size(); j++) {
                    switch ((String) AppState.gamezopGames.get(i).getGamezopCategoriesModel().getCategories().get(j)) {
                        case "Sports & Racing":
                            this.sportsRacingGames.add(AppState.gamezopGames.get(i));
                            // Each match puts the same list object again, so the map entry always
                            // points at the list being filled.
                            this.gamesByCategory.put("Sports & Racing", this.sportsRacingGames);
                            break;
                        case "Featured":
                            this.featuredGames.add(AppState.gamezopGames.get(i));
                            this.gamesByCategory.put("Featured", this.featuredGames);
                            break;
                        case "Puzzle & Logic":
                            this.puzzleLogicGames.add(AppState.gamezopGames.get(i));
                            this.gamesByCategory.put("Puzzle & Logic", this.puzzleLogicGames);
                            break;
                        case "Arcade":
                            this.arcadeGames.add(AppState.gamezopGames.get(i));
                            this.gamesByCategory.put("Arcade", this.arcadeGames);
                            break;
                        case "Strategy":
                            this.strategyGames.add(AppState.gamezopGames.get(i));
                            this.gamesByCategory.put("Strategy", this.strategyGames);
                            break;
                        case "Adventure":
                            this.adventureGames.add(AppState.gamezopGames.get(i));
                            this.gamesByCategory.put("Adventure", this.adventureGames);
                            break;
                        case "Action":
                            this.actionGames.add(AppState.gamezopGames.get(i));
                            this.gamesByCategory.put("Action", this.actionGames);
                            break;
                        // Labels outside these seven, including ones that differ only in case, get
                        // no section, though they still appear in categoryNames.
                        default:
                            break;
                    }
                }
            }
            showCategoryRows();
        } catch (Exception e2) {
            // Any exception while sorting or binding ends here: the trace is printed and the
            // shimmer is stopped and hidden, but the content scroll view is not made visible.
            e2.printStackTrace();
            this.binding.shimmerContainer.stopShimmerAnimation();
            this.binding.shimmerContainer.setVisibility(8);
        }
    }
}
