/*
 * Tabbed news screen with one page per category that has articles. onCreate starts the shimmer,
 * runs init, and registers for the news_refresh broadcast. That broadcast runs init again once,
 * and then the receiver removes itself. init adds the user-recommended category and, when featured
 * articles exist, the local one. It maps their ids to article lists, sorts the categories and
 * collects tab titles. setupViewPager then walks the same categories with the same test, so each
 * fragment gets the title at its own index.
 */
package com.zennolor.arbohub.news.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.model.config.Category;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.AppUtils;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.news.model.Article;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class NewsActivity extends BaseActivity {


    private ViewPager viewPager;
    private TabLayout tabLayout;
    private AdView adView;
    ShimmerFrameLayout shimmerLayout;

    /**
     * Holds titles only for categories whose list is non-null and non-empty, in sorted category
     * order. setupViewPager reads it by position.
     */
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Maps a category id to its display name and is filled before tabTitles.
     */
    private HashMap<String, String> tabTitleMap = new HashMap<>();


    private TextView headerText;
    private ImageView backButton;
    private NewsRefreshReceiver refreshReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmerAnimation();
        init();
        // Broadcasts with action news_refresh reach the receiver. An intent with no categories, or
        // with only the default one, matches this filter.
        refreshReceiver=new NewsRefreshReceiver();
        IntentFilter filter = new IntentFilter("news_refresh");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(refreshReceiver, filter);

    }

    /**
     * Rebuilds the screen on the first refresh broadcast, then unregisters so later broadcasts are
     * not received.
     */
    public  class NewsRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            init();
            try
            {
                // Unregistering an unknown receiver throws IllegalArgumentException, which is
                // ignored here and again in onDestroy.
                unregisterReceiver(refreshReceiver);
            } catch (IllegalArgumentException e) {}
        }
    }

    private void init() {
        // A refresh builds the titles again from the start.
        tabTitles.clear();
        tabTitleMap.clear();

        //ad setup
        AdRequest adRequest = new AdRequest
                .Builder()
                .build();
        // A new ad request is loaded on each init call, so a refresh loads the ad again.
        adView = (AdView) findViewById(R.id.ad_view);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });

        // Each init call, including one from a refresh, raises this shared count by one.
        AppState.pendingCount += 1;

        headerText=(TextView)findViewById(R.id.tv_header);
        backButton=(ImageView)findViewById(R.id.iv_back);
        headerText.setText(getString(R.string.news));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        EventLogger.noOp(this, "activity_opened", NewsActivity.class.getSimpleName());
        BaseActivity.getHelper().loadConfigFromDb();
        BaseActivity.getHelper().loadAllNewsFeedfromDb();


        // Builds the user-recommended tab by hand. Its id is the key that links the category to
        // AppState.articles in articlesByKey, so both strings must stay equal.
        Category userNewsCategory=new Category();
        userNewsCategory.category_order = "1";
        userNewsCategory.category_id = "58ece1c1cc7ac40856a2a15R";
        userNewsCategory.category_name = getResources().getString(R.string.user_recommended_news);
        AppState.categories.add(userNewsCategory);
        AppState.articlesByKey.put("58ece1c1cc7ac40856a2a15R",AppState.articles);

        // The local news tab is added only when featured articles exist. Its id must match the
        // articlesByKey key below.
        if(AppState.featuredArticles.size()>0) {
            Category localNews=new Category();
            localNews.category_order = "2";
            localNews.category_id = "58ece1c1cc7ac40856a2a15L";
            localNews.category_name = getResources().getString(R.string.local_news);
            AppState.categories.add(localNews);
            AppState.articlesByKey.put("58ece1c1cc7ac40856a2a15L",AppState.featuredArticles);
        }

        // The loops below walk categories in the order sortCategories leaves, so tab order follows
        // category_order.
        List<Category> foo = AppState.categories;
        AppUtils.sortCategories(foo);
        AppState.categories = foo;

        // The shimmer stops only when more than one list is mapped. With just the user-recommended
        // key the size is 1 and the shimmer keeps running.
        if(AppState.articlesByKey.size()>1) {
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmerAnimation();
        }

        for (Category category : AppState.categories) {
            tabTitleMap.put(category.category_id, category.category_name);
        }

        for (Category category : AppState.categories) {


            List<Article> articles = AppState.articlesByKey.get(category.category_id);

            // The same null-or-empty test appears in setupViewPager. If the two ever differ,
            // titles shift onto the wrong pages or tabTitles.get runs past its end.
            if(articles!=null && articles.size()>0){
                tabTitles.add(tabTitleMap.get(category.category_id));
            }
        }

        // setupViewPager must run after tabTitles is filled because it reads titles by index.
        viewPager = (ViewPager) findViewById(R.id.viewpager_news);
        setupViewPager(this, viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs_news);
        // The tabs take their labels from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);



        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

// When opened from the local news card, the local news tab is selected wherever the category
// order puts it. An exception here is printed and the screen stays as built.
try{
        // The tab is found by its localized title. With no featured articles there is no local
        // tab, so indexOf gives -1, getTabAt(-1) returns null, select throws, and the catch leaves
        // the first tab selected.
        Intent intent = getIntent();
        if (intent.hasExtra("from")) {
            String from_local = intent.getStringExtra("from");
            if (from_local.equalsIgnoreCase("local_news")) {
                tabLayout.getTabAt(tabTitles.indexOf(getResources().getString(R.string.local_news))).select();

            }
        }
}catch (Exception ex){
    ex.printStackTrace();
}

    }


    /**
     * counter rises only when a fragment is added, so the nth fragment gets tabTitles at n.
     */
    private void setupViewPager(Context context, ViewPager viewPager) {
        NewsPagerAdapter adapter = new NewsPagerAdapter(getSupportFragmentManager(), this);
        int counter = 0;
        for (Category category : AppState.categories) {

            List<Article> articles = AppState.articlesByKey.get(category.category_id);

            if(articles!=null && articles.size()>0){
                // The fragment receives the AppState list and stores it in its arguments as
                // Serializable.
                NewsFragment newsFragment = NewsFragment.newInstance(tabTitles.get(counter),
                        articles);
                adapter.addFragment(newsFragment, tabTitles.get(counter));
                counter += 1;
            }
        }
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Returns prebuilt fragments from a list instead of creating them in getItem. fragments and
     * titles are parallel lists that addFragment keeps at the same index.
     */
    private class NewsPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public NewsPagerAdapter(FragmentManager fragmentManager, Context context) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String tabTitle) {
            fragments.add(fragment);
            titles.add(tabTitle);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * The locale is reapplied on each resume, and the header text is read again so it appears in
     * that language. Other text already on screen is not reloaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        NewsActivity.applySavedLanguage();
        headerText.setText(getResources().getString(R.string.news));
        EventLogger.logPageVisit(this,"News_Page");
    }

    /**
     * The stored choice is compared with the localized names of Hindi and English. Any other
     * stored value falls back to en and writes English and "en" back as the saved choice.
     */
    public static void applySavedLanguage(){

            if(sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(sContext.getResources().getString(R.string.hindi))){
                setLocale("hi");

            }else if(sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(sContext.getResources().getString(R.string.english))){
                setLocale("en");

            }else{
                setLocale("en");
                sharedPrefManager.putString("temp_pref_lang_selected",sContext.getResources().getString(R.string.english));
                sharedPrefManager.putString("pref_lang_selected_abrivated","en");
            }
    }
    /**
     * The catch covers a receiver that already removed itself after a refresh.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(refreshReceiver);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * Changes the JVM default locale and the configuration of sContext's resources, so only
     * strings looked up afterwards use the new language.
     */
    public static void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        BaseActivity.sContext.getResources().updateConfiguration(config, null);
    }

    @Override
    public void retryNetwork(String errorCode) {
        refreshActivity();
    }

}
