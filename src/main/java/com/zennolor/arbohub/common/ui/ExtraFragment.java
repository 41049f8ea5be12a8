/*
 * Builds the extras tab as a card list. onCreateView inflates the layout and calls setupViews,
 * which starts the shimmer and runs loadAll. loadAll chains four loaders through nested
 * DataCallback instances (currency, phone stats, exams, flights), so cards appear in that order,
 * each added only when its flag in AppState.moduleStatus.data is set. Every loader calls back at
 * once, so the whole chain, including hiding the shimmer and showing the list, completes before
 * onCreateView returns.
 */
package com.zennolor.arbohub.common.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.PlaceholderLayoutBinding;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.exams.home.ExamHomeCard;
import com.zennolor.arbohub.flight.card.FlightCard;
import com.zennolor.arbohub.menu.ui.MenuActivity;
import com.zennolor.arbohub.search.ui.SearchActivity;
import com.zennolor.arbohub.widgets.cards.CurrencyCard;
import com.zennolor.arbohub.widgets.cards.PhoneStatsCard;

public class ExtraFragment extends Fragment implements View.OnClickListener {

    private PlaceholderLayoutBinding binding;

    private void loadPhoneStats(DataCallback dataCallback) {
        if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.phone_stats)
            binding.placeHolderView.addView(new PhoneStatsCard(getContext()));
        dataCallback.handleData("true", 3);
    }

    /**
     * Needs binding already assigned; the shimmer is shown and the icon hidden before any card is
     * added.
     */
    private void setupViews() {
        binding.shimmerViewContainer.setVisibility(View.VISIBLE);
        binding.shimmerViewContainer.startShimmerAnimation();

        if (HomeActivity.toolbarLayout != null)
            HomeActivity.toolbarLayout.setVisibility(View.VISIBLE);

        binding.ivIcon.setVisibility(View.GONE);

        loadAll();
    }

    /**
     * Each call appends cards to the same list; nothing clears it first, so a second call adds a
     * second set.
     */
    public void loadAll() {

        loadCurrency(new DataCallback() {
            @Override
            public void handleData(Object data, int count) {
                loadPhoneStats(new DataCallback() {
                    @Override
                    public void handleData(Object data, int count) {
                        loadExam(new DataCallback() {
                            @Override
                            public void handleData(Object data, int count) {
                                loadIxigo(new DataCallback() {
                                    @Override
                                    public void handleData(Object data, int count) {
                                        // Runs only after the flight loader has called back,
                                        // ending the loading state.
                                        binding.shimmerViewContainer.stopShimmerAnimation();
                                        binding.shimmerViewContainer.setVisibility(View.GONE);
                                        binding.placeHolderView.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Same toolbar handling as the explore tab; the guest check is reached only when the companion
     * app is installed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;

            case R.id.iv_arbo:
                EventLogger.logClick(getContext(), "Arbo button clicked", ExtraFragment.class.getSimpleName());
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.harman.panasonicaicollection");
                if (intent != null) {
                    if(AppState.userModel.isGuest){
                        BaseActivity.showMandatoryLoginPopup();
                    }else
                        startActivity(intent);
                }
                else {
                    ((BaseActivity)getContext()).showToast("Arbo not installed!");
                }
                break;

            case R.id.ll_menu:
                startActivity(new Intent(getContext(), MenuActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_extra, container, false);

        setupViews();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.placeHolderView.refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Index 3 checks the fourth bottom-navigation item so the nav bar matches this tab.
        HomeActivity.bottomNav.getMenu().getItem(3).setChecked(true);
    }

    private void loadExam(DataCallback dataCallback) {

        if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.exam)
            binding.placeHolderView.addView(new ExamHomeCard(getContext()));

        dataCallback.handleData("true", 4);
    }

    private void loadIxigo(DataCallback dataCallback) {

        // The flight card takes its image URL from MyApplication.config, which must be populated
        // before this runs.
        if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.ixigo)
            binding.placeHolderView.addView(new FlightCard(getContext(), MyApplication.config.ixigo_image_url));

        dataCallback.handleData("true", 5);
    }

    private void loadCurrency(DataCallback dataCallback) {
        if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.currency_conversion)
            binding.placeHolderView.addView(new CurrencyCard(getContext()));
        dataCallback.handleData("true", 2);
    }

}
