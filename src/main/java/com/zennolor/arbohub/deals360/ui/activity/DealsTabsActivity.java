/*
 * Hosts the deals section as a three-page ViewPager with tabs, and empties shared AppState lists
 * when the user leaves. onCreate binds the layout and calls setupTabs, which adds the featured,
 * deals and coupons fragments to a TabPagerAdapter and ignores touches for the first second.
 * Leaving by back press clears the deal lists, and the iv_back_arrow click path also clears the
 * filter lists. An inner TabsPagerAdapter offers the same add-fragment-then-page pattern on
 * FragmentStatePagerAdapter.
 */
package com.zennolor.arbohub.deals360.ui.activity;

import com.zennolor.arbohub.cab.adapter.TabPagerAdapter;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.WindowManager;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.TabbedPagerBinding;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.deals.fragment.CouponsFragment;
import com.zennolor.arbohub.deals.fragment.DealsFragment;
import com.zennolor.arbohub.deals.fragment.FeaturedDealsFragment;

import java.util.ArrayList;
import java.util.List;

public class DealsTabsActivity extends BaseActivity implements View.OnClickListener {
    private TabbedPagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deals_tabs);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deals_tabs);
        setupTabs();
    }


    private void setupTabs() {
        // Blocks touches on the whole window while the pager and fragments are being set up. The
        // Handler below lifts the block 1000 ms later on the main thread.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        binding.tabIcon.setOnClickListener(this);
        TabPagerAdapter paperAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Pages appear in the order added: featured, deals, coupons. setupWithViewPager then
        // builds one tab per page from the adapter's titles.
        paperAdapter.addFragment(new FeaturedDealsFragment(), getResources().getString(R.string.featured_tag));
        paperAdapter.addFragment(new DealsFragment(), getResources().getString(R.string.deals_tag));
        paperAdapter.addFragment(new CouponsFragment(), getResources().getString(R.string.coupons_tag));

        binding.viewPager.setAdapter(paperAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }, 1000);
    }

    @Override
    public void retryNetwork(String method) {

    }

    @Override
    public void onBackPressed() {
        // The three deal lists are cleared after super returns, so the next visit starts with them
        // empty. The store and category filter lists survive a plain back press.
        super.onBackPressed();
        AppState.dealsItems.clear();
        AppState.dealsRecent.clear();
        AppState.dealsFeatured.clear();
    }

    @Override
    public void onClick(View v) {
        // Only this path also clears the filter lists. Leaving through a view with this id drops
        // the store and category ticks, while the system back press keeps them.
        if (v.getId()==R.id.iv_back_arrow){
            AppState.dealsStoreFilters.clear();
            AppState.dealsCategoryFilters.clear();
            onBackPressed();
        }
    }

    /**
     * Keeps fragments and titles in parallel lists that addFragment always grows together, so
     * index i gives page i's fragment and its title. The context argument is not stored.
     */
    public class TabsPagerAdapter extends FragmentStatePagerAdapter {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        public TabsPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);

        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles.get(i);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }


}
