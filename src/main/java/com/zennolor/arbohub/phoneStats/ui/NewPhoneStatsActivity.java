/*
 * Hosts the phone stats tabs in a ViewPager. onCreate sets the layout and adds the five fragments
 * with their titles to a TabPagerAdapter in tab order. It then links the TabLayout to the pager,
 * which builds one tab per page.
 */
package com.zennolor.arbohub.phoneStats.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.AdTabsBinding;
import com.zennolor.arbohub.cab.adapter.TabPagerAdapter;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.phoneStats.ui.apps.PhoneUsageFragment;

/**
 * Phone stats: battery, storage, memory, phone usage and system info, one tab each. Each tab logs
 * itself under its title through EventLogger.logPhoneStats.
 */
public class NewPhoneStatsActivity extends BaseActivity {

    private AdTabsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides this screen in from the right while the previous one leaves to the left.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_phone_stats);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new BatteryFragment(), "Battery");
        pagerAdapter.addFragment(new StorageFragment(), "Storage");
        pagerAdapter.addFragment(new MemoryFragment(), "Memory");
        pagerAdapter.addFragment(new PhoneUsageFragment(), "Phone Usage");
        pagerAdapter.addFragment(new SystemInfoFragment(), "System Info");
        binding.viewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter, since the tabs are built from the adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * A retry request leaves the screen as it is.
     */
    @Override
    public void retryNetwork(String from) {

    }
}
