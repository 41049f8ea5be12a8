/*
 * Lists upcoming cricket matches in one of two modes chosen by the "FROM" argument. "CRICKETTAB"
 * loads the general upcoming list behind a shimmer placeholder and caches each non-empty result in
 * AppPreferences. It reuses that cache when the request or response handling fails.
 * "CRICKETSERIES" hides the shimmer and loads the upcoming matches of the season stored under
 * "selected_season_data". Both paths end by showing either recyclerView with an
 * UpcomingMatchAdapter or linearLayout as the empty state, and setUserVisibleHint logs an
 * analytics event named after the mode.
 */
package com.zennolor.arbohub.cricket.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ShimmerListBinding3;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.cricket.model.CricketMatchItemModel;
import com.zennolor.arbohub.cricket.model.CricketModel;
import com.zennolor.arbohub.cricket.model.CricketResponseModel;
import com.zennolor.arbohub.cricket.model.CricketSeriesModel;
import com.zennolor.arbohub.cricket.ui.adapters.UpcomingMatchAdapter;
import com.zennolor.arbohub.common.ui.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CricketUpcomingFragment extends Fragment {
    ShimmerListBinding3 binding;
    /**
     * Holds the "FROM" argument read in onCreateView. It decides which loader runs and which event
     * name setUserVisibleHint logs.
     */
    String source = "";

    private void loadSeriesMatches() {
        Gson gson = new Gson();
        // A season must already be stored. A null parse result makes getId throw before the
        // request is made.
        CricketSeriesModel cricketSeriesModel = gson.fromJson(BaseActivity.sharedPrefManager.getString2("selected_season_data"), CricketSeriesModel.class);
        // This path uses rootLayout as its loading view. The general list relies on the
        // shimmer layout instead.
        showProgress();
        Call<CricketResponseModel> call = ApiFactory.createBackendSecureApi(getContext()).getSeriesUpcomingMatches(cricketSeriesModel.getId());
        call.enqueue(new Callback<CricketResponseModel>() {
            @Override
            public void onResponse(Call<CricketResponseModel> call, Response<CricketResponseModel> response) {
                try {
                    hideProgress();
                    // A null body or nested model throws here. The catch still hides
                    // rootLayout.
                    if (response.body().getStatusModel().isStatus()) {
                        List<CricketMatchItemModel> cricketMatchItemModels = new ArrayList<>();
                        cricketMatchItemModels = response.body().getCricketMatchesModels().getCricketMatchItemModel();
                        // An empty list shows linearLayout as the empty state. A null list throws
                        // into the catch, which only hides the loader, so neither view is changed.
                        if (cricketMatchItemModels.isEmpty()) {
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.linearLayout.setVisibility(View.VISIBLE);

                        } else {
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.linearLayout.setVisibility(View.GONE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                            UpcomingMatchAdapter upcomingMatchAdapter = new UpcomingMatchAdapter(getContext(), cricketMatchItemModels, response.body().getCricketMatchesModels().getFlag_url());
                            binding.recyclerView.setLayoutManager(layoutManager);
                            binding.recyclerView.setAdapter(upcomingMatchAdapter);

                        }
                    } else {
                        hideProgress();
                        Log.e("TAG", "TAG");
                    }

                } catch (Exception e) {
                    hideProgress();
                    e.printStackTrace();
                }

            }


            @Override
            public void onFailure(Call<CricketResponseModel> call, Throwable t) {
                hideProgress();
                Log.e("TAG", t.toString());
            }

        });


    }

    private void loadUpcomingMatches() {
        final Gson gson = new Gson();
        Call<CricketResponseModel> call = ApiFactory.createBackendSecureApi(getContext()).getUpcomingMatches(1);
        call.enqueue(new Callback<CricketResponseModel>() {
            @Override
            public void onResponse(Call<CricketResponseModel> call, Response<CricketResponseModel> response) {
                // The shimmer is stopped and recyclerView shown before the body is checked. On a
                // false status, recyclerView therefore stays visible with whatever adapter it
                // already had.
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.shimmerLayout.stopShimmerAnimation();
                binding.shimmerLayout.setVisibility(View.GONE);

                try {
                    // A false status neither renders nor reads the cache. Only exceptions and
                    // transport failures reach the cached fallback.
                    if (response.body().getStatusModel().isStatus()) {
                        List<CricketMatchItemModel> cricketMatchItemModels = new ArrayList<>();
                        cricketMatchItemModels = response.body().getCricketMatchesModels().getCricketMatchItemModel();
                        if (cricketMatchItemModels.isEmpty()) {
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.linearLayout.setVisibility(View.VISIBLE);

                        } else {
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.linearLayout.setVisibility(View.GONE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                            UpcomingMatchAdapter upcomingMatchAdapter = new UpcomingMatchAdapter(getContext(), cricketMatchItemModels, response.body().getCricketMatchesModels().getFlag_url());
                            binding.recyclerView.setLayoutManager(layoutManager);
                            binding.recyclerView.setAdapter(upcomingMatchAdapter);
                            // Cache the list so it can be shown when a later request fails
                            AppPreferences.getInstance(getContext()).putString("upcoming_match_list", gson.toJson(cricketMatchItemModels));
                            // The flag URL is stored next to the list, so the cached list can be
                            // rendered with the same adapter arguments as a live one.
                            AppPreferences.getInstance(getContext()).putString("flag_url", response.body().getCricketMatchesModels().getFlag_url());
                        }
                    } else {
                        Log.e("TAG", "TAG");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Routing exceptions through onFailure gives a null or malformed body the same
                    // cached fallback as a network error.
                    onFailure(call, e);
                }

            }


            @Override
            public void onFailure(Call<CricketResponseModel> call, Throwable t) {
                try {
                    // This repeats the shimmer shutdown from onResponse, because Retrofit can call
                    // onFailure directly without onResponse having run.
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.shimmerLayout.stopShimmerAnimation();
                    binding.shimmerLayout.setVisibility(View.GONE);
                    Log.e("TAG", t.toString());
                    // Fall back to the cached list
                    Type type = new TypeToken<ArrayList<CricketMatchItemModel>>() {
                    }.getType();
                    // When Gson parses the stored value to null, for example before any successful
                    // load, isEmpty throws. The catch then leaves recyclerView visible with no new
                    // adapter.
                    List<CricketMatchItemModel> cricketMatchItemModelList = new Gson().fromJson(AppPreferences.getInstance(getContext()).getString2("upcoming_match_list"), type);
                    if (cricketMatchItemModelList.isEmpty()) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.linearLayout.setVisibility(View.VISIBLE);

                    } else {
                        binding.linearLayout.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        binding.recyclerView.setLayoutManager(layoutManager);
                        UpcomingMatchAdapter upcomingMatchAdapter = new UpcomingMatchAdapter(getContext(), cricketMatchItemModelList, AppPreferences.getInstance(getContext()).getString2("flag_url"));
                        binding.recyclerView.setAdapter(upcomingMatchAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });


    }

    public void hideProgress() {
        binding.rootLayout.setVisibility(View.GONE);
    }

    public void showProgress() {
        binding.rootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cricket_up_coming, container, false);
        // The shimmer starts as the view is created. loadUpcomingMatches stops it in
        // both callbacks.
        binding.shimmerLayout.startShimmerAnimation();
        // getArguments() must be non-null and hold a "FROM" string, or this line throws. A value
        // matching neither mode starts no request and leaves the shimmer running.
        source = getArguments().getString("FROM");
        if (source.equalsIgnoreCase("CRICKETTAB")) {
            loadUpcomingMatches();
        } else if (source.equalsIgnoreCase("CRICKETSERIES")) {
            // The shimmer was started just above for every mode. The series path shows rootLayout
            // instead, so the shimmer is stopped and hidden here.
            binding.shimmerLayout.stopShimmerAnimation();
            binding.shimmerLayout.setVisibility(View.GONE);
            loadSeriesMatches();
        }
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                // A pager can call setUserVisibleHint before onCreateView, while binding is still
                // null. The check skips logging then, so events are logged only once the view
                // exists.
                if (binding != null && binding.linearLayout != null) {
                    if (source.equalsIgnoreCase("CRICKETTAB")) {
                        EventLogger.logCricketSeries(getContext(), "cricket_upcoming", new CricketModel());
                    } else {
                        // Any source other than "CRICKETTAB", not only "CRICKETSERIES", logs the
                        // series event name.
                        EventLogger.logCricketSeries(getContext(), "cricket_upcoming_series", new CricketModel());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
