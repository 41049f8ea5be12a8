package com.zennolor.arbohub.grabon.ui.activity;

import com.zennolor.arbohub.cab.adapter.TabPagerAdapter;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ShimmerTabBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.coupon.model.AuthToken;
import com.zennolor.arbohub.coupon.model.Coupon;
import com.zennolor.arbohub.coupon.model.CouponListResponse;
import com.zennolor.arbohub.grabon.ui.GrabOnFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GrabonTabsActivity extends BaseActivity {

    /**
     * Replaced wholesale by the response's Results list on a successful load.
     */
    private List<Coupon> coupons = new ArrayList<>();

    /**
     * Category names that get their own bucket; a coupon whose first category is not in this list
     * is dropped.
     */
    private List<String> categories = new ArrayList<>();
    /**
     * Maps each category name, plus "Others", to its coupons; every key is created up front, so
     * get() never returns null for them.
     */
    private HashMap<String, List<Coupon>> categoryCoupons = new HashMap<>();
    private ShimmerTabBinding binding;
    /**
     * Allows one token refresh per activity instance; it is never reset, so a second empty body
     * ends loading instead of looping.
     */
    private boolean tokenRetried = false;

    @Override
    public void retryNetwork(String network) {

    }

    /**
     * On success, stores both tokens and loads coupons again. A body with a null access_token ends
     * the loading view.
     */
    private void requestAccessToken() {
        ApiFactory.createGrabOnApi(this, true).getGrabOnToken("password", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET").enqueue(new Callback<AuthToken>() {
            @Override
            public void onFailure(Call<AuthToken> call, Throwable t) {
                String ss = t.toString();
                showContent();
            }

            @Override
            public void onResponse(Call<AuthToken> call, Response<AuthToken> response) {
                try {
                    // A null body throws NullPointerException here, which the catch turns into
                    // showContent.
                    if(response.body().access_token != null) {
                        sharedPrefManager.putString("grab_on_access_token", response.body().access_token);
                        sharedPrefManager.putString("grab_on_refresh_token", response.body().refresh_token);
                        // tokenRetried is already true on this path, so if this load returns an
                        // empty body again, loading simply ends.
                        loadCoupons();
                    } else {
                        showContent();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showContent();
                }
            }
        });
    }

    /**
     * Uses the stored token. A null body gets one new token and then a new load.
     */
    private void loadCoupons() {
        ApiFactory.createGrabOnApi(this, false).getGrabOnCoupons().enqueue(new Callback<CouponListResponse>() {
            @Override
            public void onFailure(Call<CouponListResponse> call, Throwable t) {
                String ss = t.toString();
                showContent();
            }

            @Override
            public void onResponse(Call<CouponListResponse> call, Response<CouponListResponse> response) {
                try {
                    // An empty body means the stored token is no longer valid
                    if(response.body() == null) {
                        if(!tokenRetried) {
                            tokenRetried = true;
                            requestAccessToken();
                        } else {
                            showContent();
                        }
                    } else if(response.body().StatusCode == 200 && !response.body().Results.isEmpty()) {
                        coupons = response.body().Results;
                        setupCategories();
                    } else {
                        showContent();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showContent();
                }
            }
        });
    }

    private void setupCategories() {

        // Attached only here, so the back image responds only after a successful load.
        binding.imageView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Cleared first so a repeated call does not add duplicate names.
        categories.clear();
        categories.add("Travel");
        categories.add("Recharge");
        categories.add("Fashion");
        categories.add("Electronics");
        categories.add("Food");
        categories.add("Hosting");
        categories.add("Gifts and Flowers");
        categories.add("Jewellery");
        categories.add("Medicines");
        categories.add("Services");
        categories.add("Beauty");
        categories.add("Movie Tickets");

        categoryCoupons.clear();
        categoryCoupons.put("Travel", new ArrayList<>());
        categoryCoupons.put("Recharge", new ArrayList<>());
        categoryCoupons.put("Fashion", new ArrayList<>());
        categoryCoupons.put("Electronics", new ArrayList<>());
        categoryCoupons.put("Food", new ArrayList<>());
        categoryCoupons.put("Hosting", new ArrayList<>());
        categoryCoupons.put("Gifts and Flowers", new ArrayList<>());
        categoryCoupons.put("Jewellery", new ArrayList<>());
        categoryCoupons.put("Medicines", new ArrayList<>());
        categoryCoupons.put("Services", new ArrayList<>());
        categoryCoupons.put("Beauty", new ArrayList<>());
        categoryCoupons.put("Movie Tickets", new ArrayList<>());
        categoryCoupons.put("Others", new ArrayList<>());

        // If bucketing throws partway through, the coupons sorted so far are kept and the tabs are
        // still built.
        try {
            for(Coupon coupon: coupons) {
                if(coupon.Coupon_Category != null && !coupon.Coupon_Category.isEmpty()) {
                    // Only the first comma-separated value counts: "Fashion,Beauty" goes to
                    // Fashion alone, and "Books,Travel" is dropped because "Books" is not a listed
                    // category; the match is exact, so a stray space prevents it.
                    String category = coupon.Coupon_Category.split(",")[0];
                    if(categories.contains(category)) categoryCoupons.get(category).add(coupon);
                } else {
                    // Only coupons with a null or empty category reach Others.
                    categoryCoupons.get("Others").add(coupon);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupViewPager();
    }

    private void setupViewPager() {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // LinkedHashMap keeps insertion order, and that order becomes the tab order, which differs
        // from the order of the categories list.
        LinkedHashMap<String, List<Coupon>> linkedTreeMap = new LinkedHashMap<>();

        linkedTreeMap.put("Fashion", categoryCoupons.get("Fashion"));
        linkedTreeMap.put("Gifts and Flowers", categoryCoupons.get("Gifts and Flowers"));
        linkedTreeMap.put("Jewellery", categoryCoupons.get("Jewellery"));
        linkedTreeMap.put("Beauty", categoryCoupons.get("Beauty"));
        linkedTreeMap.put("Food", categoryCoupons.get("Food"));
        linkedTreeMap.put("Travel", categoryCoupons.get("Travel"));
        linkedTreeMap.put("Movie Tickets", categoryCoupons.get("Movie Tickets"));
        linkedTreeMap.put("Recharge", categoryCoupons.get("Recharge"));
        linkedTreeMap.put("Electronics", categoryCoupons.get("Electronics"));
        linkedTreeMap.put("Hosting", categoryCoupons.get("Hosting"));
        linkedTreeMap.put("Medicines", categoryCoupons.get("Medicines"));
        linkedTreeMap.put("Services", categoryCoupons.get("Services"));
        linkedTreeMap.put("Others", categoryCoupons.get("Others"));

        for (Iterator<Map.Entry<String, List<Coupon>>> it = linkedTreeMap.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, List<Coupon>> entry = it.next();
            // Empty categories get no tab; if only Food and Others have coupons, the pager shows
            // two tabs, "Food" then "Others".
            if(!entry.getValue().isEmpty()) {
                adapter.addFragment(new GrabOnFragment(entry.getValue()), String.valueOf(entry.getKey()));
            }
            // Empties the map as it goes; the lists themselves stay alive through the fragments
            // and categoryCoupons.
            it.remove();
        }

        showContent();
        binding.viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, which are the keys
        // passed to addFragment.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Called at the end of every success and failure path in the network callbacks, so it marks
     * the end of loading whether or not tabs exist.
     */
    public void showContent() {
        binding.shimmerLayout.stopShimmerAnimation();
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Only called from onCreate, before the first request.
     */
    public void showLoading() {
        binding.shimmerLayout.startShimmerAnimation();
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.GONE);
    }

    /**
     * Keeps fragments and titles in parallel lists; addFragment appends to both, so index i pairs
     * the page with its title. The Context argument is not stored.
     */
    private class TabsPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabsPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grabon_tabs);
        // The binding produced here is what every view method in this class uses, so it must be
        // set before showLoading.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_grabon_tabs);

        showLoading();

        // With no stored token, a token is fetched first; otherwise coupons load directly, and an
        // empty body then triggers the single token retry.
        if(sharedPrefManager.getString2("grab_on_access_token").isEmpty()) {
            requestAccessToken();
        } else {
            loadCoupons();
        }

    }


}
