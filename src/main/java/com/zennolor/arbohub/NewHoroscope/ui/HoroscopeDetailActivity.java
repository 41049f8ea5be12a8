/*
 * Shows the horoscope for one zodiac sign: a horizontal, snapping list of signs from the launching
 * intent sits above three tabs for yesterday, today and tomorrow. onCreate reads the sign list and
 * the saved sign first, because initViews needs both to build the list and scroll it to that sign,
 * and initViews then fetches the saved sign's horoscope. Tapping a sign moves the highlight
 * through fields the adapter shares with the activity, and then fetches that sign. Each successful
 * response rebuilds the tab pager from the English data, or from the Hindi data when English is
 * absent, and selects the today tab.
 */
package com.zennolor.arbohub.NewHoroscope.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.NewHoroscope.models.HoroscopeDataModel;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.cab.adapter.TabPagerAdapter;
import com.zennolor.arbohub.common.model.CommonResponseModel;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppUtils;
import com.zennolor.arbohub.horoscope.models.DataHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HoroscopeDetailActivity extends BaseActivity {

    /**
     * Signs passed in by the launching intent; positions in this list are the adapter positions
     * used by the selection and highlight fields.
     */
    ArrayList<DataHolder> signList;
    RecyclerView zodiacRecycler;
    /**
     * Stays 0 when no sign name matches the saved one; each tap sets it to the tapped position.
     */
    private int selectedSignIndex = 0;
    private TextView headerText;
    private ImageView backButton;
    private String selectedSunSign = "";
    private Intent intent;

    /**
     * Shared by the click handler and highlightSelected: the current and prior highlighted
     * positions and their image views, used to dim the old sign when another one is tapped.
     */
    private int previousHighlightedIndex, highlightedIndex;
    private View previousHighlightedView, highlightedView;
    /**
     * Maps each adapter position to the holder last bound there, so highlightSelected can reach
     * the images on screen; each holder is listed under at most one position.
     */
    Map<Integer, ZodiacAdapter.ZodiacViewHolder> viewHolderMap = new HashMap<>();

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private AdView adView;

    /**
     * Expects a Bundle extra "BUNDLE" that holds the sign list under "ARRAYLIST". The match with
     * the saved sign ignores case, and the loop does not stop at a match, so when names repeat the
     * last one wins.
     */
    private void readIntentData() {
        intent = getIntent();
        Bundle bundle = intent.getBundleExtra("BUNDLE");
        signList = (ArrayList<DataHolder>) bundle.getSerializable("ARRAYLIST");
        selectedSunSign = sharedPrefManager.getString2("user_selected_sunsign");
        for (DataHolder dataHolder : signList) {
            if (dataHolder.getName().equalsIgnoreCase(selectedSunSign)) {
                selectedSignIndex = signList.indexOf(dataHolder);
            }
        }
    }

    /**
     * Needs signList and selectedSignIndex from readIntentData. The tab layout is tied to the
     * pager here, so the tabs follow whatever adapter setupTabs sets after each fetch.
     */
    private void initViews() {
        adView = findViewById(R.id.ad_view);
        AdRequest adRequest =
                new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        headerText = findViewById(R.id.tv_header);
        backButton = findViewById(R.id.iv_back);
        headerText.setText(getResources().getString(R.string.horoscope));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        zodiacRecycler = findViewById(R.id.zoaidic_recycler);
        zodiacRecycler.setLayoutManager(new LinearLayoutManager(HoroscopeDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
        ZodiacAdapter zodiacAdapter = new ZodiacAdapter(HoroscopeDetailActivity.this, signList, zodiacRecycler);
        zodiacRecycler.setAdapter(zodiacAdapter);
        zodiacRecycler.scrollToPosition(selectedSignIndex);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(zodiacRecycler);

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // The first fetch passes the saved sign as stored, while a tap passes the sign name in
        // lower case.
        fetchHoroscope(sharedPrefManager.getString2("user_selected_sunsign"));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horoscope);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        readIntentData();
        initViews();
    }

    /**
     * English wins when both languages are present; when both are null, nothing is set and the
     * pager keeps its previous adapter. The fragments are added in the order yesterday, today,
     * tomorrow, so the selected tab 1 is today. Each successful fetch replaces the pager adapter
     * with a new one.
     */
    private void setupTabs(HoroscopeDataModel hModel) {

        if (hModel.en != null) {

            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
            // The static factory is reached through a throwaway instance; only the returned
            // fragment, which carries the day in its arguments, goes into the adapter.
            adapter.addFragment(new HoroscopeDayFragment().newInstance(hModel.en.yesterday), getResources().getString(R.string.yesterday_tag));
            adapter.addFragment(new HoroscopeDayFragment().newInstance(hModel.en.today), getResources().getString(R.string.today_tag));
            adapter.addFragment(new HoroscopeDayFragment().newInstance(hModel.en.tomorrow), getResources().getString(R.string.tomorrow_tag));
            viewPager.setAdapter(adapter);
            tabLayout.getTabAt(1).select();

        } else if (hModel.hi != null) {

            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(new HoroscopeDayFragment().newInstance(hModel.hi.yesterday), getResources().getString(R.string.yesterday_tag));
            adapter.addFragment(new HoroscopeDayFragment().newInstance(hModel.hi.today), getResources().getString(R.string.today_tag));
            adapter.addFragment(new HoroscopeDayFragment().newInstance(hModel.hi.tomorrow), getResources().getString(R.string.tomorrow_tag));
            viewPager.setAdapter(adapter);
            tabLayout.getTabAt(1).select();
        }
    }

    /**
     * Adapter for the horizontal list of zodiac signs.
     */
    private class ZodiacAdapter extends RecyclerView.Adapter<ZodiacAdapter.ZodiacViewHolder> {

        /**
         * Used by the click handler to scroll to the tapped sign.
         */
        RecyclerView recyclerView;

        public class ZodiacViewHolder extends RecyclerView.ViewHolder {

            private ImageView signImage;
            private TextView signName;

            public ZodiacViewHolder(View v) {
                super(v);
                signImage = v.findViewById(R.id.iv_zoaidic_image);
                signName = v.findViewById(R.id.tv_zoaidic_name);

            }
        }

        Context context;
        ArrayList<DataHolder> signs;
        private LayoutInflater inflater;

        public ZodiacAdapter(Context context, ArrayList<DataHolder> signs, RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            this.context = context;
            this.signs = signs;

            inflater = LayoutInflater.from(this.context);

        }

        @Override
        public ZodiacAdapter.ZodiacViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            View view = inflater.inflate(R.layout.custom_tab_layout, parent, false);
            ZodiacAdapter.ZodiacViewHolder mZodiacViewHolder = new ZodiacAdapter.ZodiacViewHolder(view);
            return mZodiacViewHolder;
        }

        @Override
        public void onBindViewHolder(final ZodiacViewHolder holder, final int position) {

            if (holder == null)
                return;

            // Keyed by adapter position; a recycled holder is first dropped from the position it
            // was listed under before.
            viewHolderMap.values().remove(holder);
            viewHolderMap.put(position, holder);
            holder.signImage.setImageResource(signs.get(position).getImage());
            holder.signName.setText(AppUtils.lookupLowercase(signs.get(position).getName()));

            // Runs on every bind, so a newly shown holder and every other mapped holder get the
            // right alpha: full for the selected position and a quarter for all the others.
            highlightSelected(selectedSignIndex);

            holder.signImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Worked case: with sign 3 highlighted, tapping sign 5 makes the previous
                    // index 3 and the current index 5, sets the tapped image to full alpha and
                    // dims the old one to .25. Tapping the highlighted sign again leaves both
                    // indices equal, so no alpha changes, but the horoscope is still fetched
                    // again.
                    selectedSignIndex = position;

                    previousHighlightedIndex = highlightedIndex;
                    highlightedIndex = selectedSignIndex;

                    previousHighlightedView = highlightedView;
                    highlightedView = holder.signImage;

                    if (highlightedIndex != previousHighlightedIndex) {
                        highlightedView.setAlpha(1f);
                        // The previous view is null only when no highlight had been recorded
                        // before this tap.
                        if (previousHighlightedView != null) {
                            previousHighlightedView.setAlpha(.25f);
                        }
                    }

                    // position is the value captured when this holder was bound.
                    recyclerView.getLayoutManager().scrollToPosition(position);

                    String selected = signs.get(position).getName().toLowerCase();
                    fetchHoroscope(selected);
                }
            });
        }

        @Override
        public int getItemCount() {
            return signs.size();
        }

        /**
         * Only the positions in viewHolderMap are touched. A match sets both the previous and the
         * current index and view to the selected one, so the next tap on another sign dims this
         * image.
         */
        private void highlightSelected(int selectedIndex) {
            for (Map.Entry<Integer, ZodiacViewHolder> entry : viewHolderMap.entrySet()) {
                Integer key = entry.getKey();
                ZodiacViewHolder holder = entry.getValue();
                if (selectedIndex == key) {
                    previousHighlightedView = holder.signImage;
                    highlightedView = holder.signImage;

                    previousHighlightedIndex = selectedIndex;
                    highlightedIndex = selectedIndex;

                    holder.signImage.setAlpha(1f);
                } else {
                    holder.signImage.setAlpha(.25f);
                }
            }
        }

    }

    /**
     * Keeps fragments and titles in two lists that share indices. addFragment appends to both, so
     * the order of calls gives the tab order, and getCount counts the fragments.
     */
    private class HoroscopePagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public HoroscopePagerAdapter(FragmentManager fm) {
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


    /**
     * The progress bar stays up until one of the callbacks hides it. The language is "hi" only
     * when the saved language preference equals the app's Hindi string, ignoring case; otherwise
     * it is "en". The sign is sent exactly as given.
     */
    public void fetchHoroscope(String selectedSunsign) {

        showProgressBar();

        String language = "en";
        if (sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(sContext.getResources().getString(R.string.hindi))) {
            language = "hi";
        }

        ApiFactory.createBackendApi(HoroscopeDetailActivity.this).getHoroscopeData(language, selectedSunsign).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                // The progress bar is hidden first, so it also goes away when a later step throws;
                // any exception, such as a missing body on an error response, is caught and
                // logged.
                try {
                    hideProgressBar();

                    // The tabs are rebuilt only when the response's status flag is true; otherwise
                    // the current tabs stay.
                    if (response.body().getStatusModel().isStatus()) {
                        HoroscopeDataModel hModel = response.body().getCommonDataModel().horoscope;

                        setupTabs(hModel);

                    } else {
                        Log.e("TAG", "Failed to fetch horoscope data from API");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("TAG", "Exception during fetching horoscope data from API");
                }

            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable throwable) {
                hideProgressBar();
                Log.e("TAG", "Failed to fetch horoscope data from API");
            }
        });
    }

    @Override
    public void retryNetwork(String api) {

    }

}
