/*
 * Shows a two-tab pager for booking a ride. onCreate reads six trip strings from the launching
 * intent into fields, copies them into one argument Bundle, and attaches that Bundle to both the
 * Ola and the Uber fragment before adding them to the adapter. Tab titles come from string
 * resources. The back arrow delegates to onBackPressed.
 */
package com.zennolor.arbohub.cab.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.TabPagerBinding;
import com.zennolor.arbohub.cab.adapter.TabPagerAdapter;
import com.zennolor.arbohub.common.ui.BaseActivity;

/**
 * Hosts a tabbed pager with an OlaFragment and an UberFragment, given the trip coordinates from
 * the launching intent.
 */
public class BookCabActivity extends BaseActivity implements View.OnClickListener {
    TabPagerBinding binding;
    TabPagerAdapter pagerAdapter;
    /**
     * Empty strings, not null, are the defaults, so a key absent from the intent still leaves a
     * defined value to pass on.
     */
    String srcLat = "", srcLng = "", destLat = "", destLng = "", srcAddress = "", destAddress = "";

    private void readIntentExtras() {
        Intent i = getIntent();
        // Each field is guarded with hasExtra, so a missing key keeps it empty.
        // SelectLocationBoxActivity sends the four coordinate keys but no address keys, so the two
        // address fields stay empty when launched from there.
        srcLat = i.hasExtra("user_src_lat") ? i.getStringExtra("user_src_lat") : "";
        srcLng = i.hasExtra("user_src_lng") ? i.getStringExtra("user_src_lng") : "";

        destLat = i.hasExtra("user_dest_lat") ? i.getStringExtra("user_dest_lat") : "";
        destLng = i.hasExtra("user_dest_lng") ? i.getStringExtra("user_dest_lng") : "";

        srcAddress = i.hasExtra("user_src_addr") ? i.getStringExtra("user_src_addr") : "";
        destAddress = i.hasExtra("user_dest_addr") ? i.getStringExtra("user_dest_addr") : "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_arrow:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_cab);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        binding = DataBindingUtil.setContentView(BookCabActivity.this, R.layout.activity_book_cab);
        // Extras must be read before the Bundle below is filled, otherwise the fragments would
        // receive only the empty defaults.
        readIntentExtras();
        findViewById(R.id.iv_back_arrow).setOnClickListener(this);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        OlaFragment olaFragment = new OlaFragment();

        // Keys mirror the intent extra names. All six are always present, possibly as empty
        // strings.
        Bundle olaBundle = new Bundle();
        olaBundle.putString("user_src_lat", srcLat);
        olaBundle.putString("user_src_lng", srcLng);
        olaBundle.putString("user_dest_lat", destLat);
        olaBundle.putString("user_dest_lng", destLng);
        olaBundle.putString("user_src_addr", srcAddress);
        olaBundle.putString("user_dest_addr", destAddress);
        olaFragment.setArguments(olaBundle);
        UberFragment uberFragment = new UberFragment();
        // The Uber fragment is given the same Bundle object as the Ola fragment, so both see
        // identical arguments.
        uberFragment.setArguments(olaBundle);

        pagerAdapter.addFragment(olaFragment, getResources().getString(R.string.ola_tag));
        pagerAdapter.addFragment(uberFragment, getResources().getString(R.string.uber_tag));

        binding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager takes the tab titles from the adapter, so it runs after setAdapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void retryNetwork(String tag) {

    }
}
