/*
 * Hosts the music screen: a pager of five tabs (albums, songs, playlists, news, video), a shimmer
 * placeholder while the screen is built, and a button that opens HungamaLanguageActivity. onCreate
 * stores a default language bucket in preferences before the tabs are created, then picks the
 * starting tab from intent extras. The language picker changes that preference and returns
 * RESULT_OK, and the activity then refreshes. onResume separately applies the app's UI locale from
 * another preference.
 */
package com.zennolor.arbohub.hungama.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.FabTabsBinding;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.hungama.model.HungamaBucketIdModel;
import com.zennolor.arbohub.hungama.ui.HungamaAlbumsFragment;
import com.zennolor.arbohub.hungama.ui.HungamaNewsFragment;
import com.zennolor.arbohub.hungama.ui.HungamaPlaylistFragment;
import com.zennolor.arbohub.hungama.ui.HungamaSongsFragment;
import com.zennolor.arbohub.hungama.ui.HungamaVideoFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HungamaTabsActivity extends BaseActivity {

    private FabTabsBinding binding;
    private ImageView backButton;
    private TextView headerText;


    /**
     * Tab positions follow the add order below: 0 albums, 1 songs, 2 playlists, 3 news, 4 video.
     * The extras checks further down rely on these indexes.
     */
    private void setupViewPager() {
        HungamaTabsActivity.TabsPagerAdapter pagerAdapter = new HungamaTabsActivity.TabsPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new HungamaAlbumsFragment(), getResources().getString(R.string.albums_tag));
        pagerAdapter.addFragment(new HungamaSongsFragment(), getResources().getString(R.string.songs_tag));
        pagerAdapter.addFragment(new HungamaPlaylistFragment(), getResources().getString(R.string.playlist_tag));
        pagerAdapter.addFragment(new HungamaNewsFragment(), getResources().getString(R.string.bollywood_news));
        pagerAdapter.addFragment(new HungamaVideoFragment(), getResources().getString(R.string.video_tag));

        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabs.setupWithViewPager(binding.viewPager);

        Intent intentCome = getIntent();
        // The four checks run in order, and each later match overrides the tab set by an earlier
        // one, so a "section" extra wins over "from". For example, from=news with section=video
        // opens tab 4. With no matching extra the pager stays on tab 0.
        if (intentCome.hasExtra("from") && intentCome.getStringExtra("from").equalsIgnoreCase("videos")) {
            binding.viewPager.setCurrentItem(4);
        }

        if (intentCome.hasExtra("from") && intentCome.getStringExtra("from").equalsIgnoreCase("news")) {
            binding.viewPager.setCurrentItem(3);
        }

        if (intentCome.hasExtra("section") && intentCome.getStringExtra("section").equalsIgnoreCase("video")) {
            binding.viewPager.setCurrentItem(4);
        }

        if (intentCome.hasExtra("section") && intentCome.getStringExtra("section").equalsIgnoreCase("news")) {
            binding.viewPager.setCurrentItem(3);
        }




        // Ends the placeholder started in onCreate once the pager has its adapter.
        binding.shimmerContainer.setVisibility(View.GONE);
        binding.shimmerContainer.stopShimmerAnimation();
    }

    // Falls back to the Hindi buckets when no language has been chosen yet
    private void saveDefaultBucketId() {
        // Writes only when the preference is empty, so a language chosen earlier in the picker is
        // kept.
        if (sharedPrefManager.getString2("hungama_bucket_id").isEmpty()) {
            HungamaBucketIdModel hungamaBucketIdModel = AppState.hungamaBuckets.get("Hindi");
            HungamaBucketIdModel hungamaBucketIdModel2 = new HungamaBucketIdModel(hungamaBucketIdModel.lang,
                    hungamaBucketIdModel.albumBucketId, hungamaBucketIdModel.songBucketId, hungamaBucketIdModel.playlistBucketId);
            String jsonBucket = new Gson().toJson(hungamaBucketIdModel2);
            sharedPrefManager.putString("hungama_bucket_id", jsonBucket);
        }
    }

    private void initHeader() {
        backButton = findViewById(R.id.iv_back_arrow);
        headerText = findViewById(R.id.tv_header);
        headerText.setText(R.string.music_tag);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void retryNetwork(String languageId) {

    }

    /**
     * Changes both the JVM default locale and this activity's resources configuration, so strings
     * loaded afterwards come from the resources for that locale.
     */
    public void setAppLocale(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, null);
    }

    public void applyLanguage(){
        // Hindi maps to "hi" and English to "en". Any other or unset value resets both language
        // preferences to English.
        if (sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(sContext.getResources().getString(R.string.hindi))) {
            setAppLocale("hi");
        } else if (sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(sContext.getResources().getString(R.string.english))) {
            setAppLocale("en");
        } else {
            setAppLocale("en");
            // Writes English to both the display-name preference and the abbreviated preference,
            // so later calls take the English branch directly.
            sharedPrefManager.putString("temp_pref_lang_selected",sContext.getResources().getString(R.string.english));
            sharedPrefManager.putString("pref_lang_selected_abrivated", "en");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the language picker; reload when a language was chosen
        if (requestCode == 1) {
            // Closing the picker with back returns no RESULT_OK, so nothing reloads.
            if(resultCode == RESULT_OK){
                refreshActivity();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hungama_tabs);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hungama_tabs);

        binding.shimmerContainer.setVisibility(View.VISIBLE);
        binding.shimmerContainer.startShimmerAnimation();

        // Failures in header, default-bucket or pager setup are printed and swallowed, so the
        // activity still opens and the fab listener below is still attached.
        try {
            Intent intentCome = getIntent();
            // A notification launch passes the url extra to launchChromeCustomTab and then still
            // builds the tabs.
            if (intentCome.hasExtra("from") && intentCome.getStringExtra("from").equalsIgnoreCase("notification_hungama")) {
                launchChromeCustomTab(intentCome.getStringExtra("url"));
            }

            initHeader();
            // Runs before setupViewPager, so the preference holds a bucket by the time the tab
            // fragments are created.
            saveDefaultBucketId();
            setupViewPager();
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HungamaTabsActivity.this,HungamaLanguageActivity.class);
                // Request code 1 pairs with the check in onActivityResult.
                startActivityForResult(intent,1);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the picker, so a language preference
        // changed elsewhere applies to resources loaded afterwards.
        applyLanguage();
    }

    /**
     * fragmentList and titleList are parallel: addFragment appends to both, so index i gives a
     * tab's fragment and its title. getItem returns the stored instance rather than creating a new
     * one.
     */
    public class TabsPagerAdapter extends FragmentStatePagerAdapter {

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            titleList.add(title);
        }
    }
}
