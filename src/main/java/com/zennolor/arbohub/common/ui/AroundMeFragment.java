/*
 * Builds the "around me" home screen: onCreateView inflates a shimmer layout, then loadModules
 * adds cards to a placeholder view one after another through nested callbacks. The cards go in
 * this order: cab, food, pollution, local news, water. Each add method checks shared AppState
 * module flags before adding its card, then calls its callback at the end, so the chain reaches
 * its last step even when cards are skipped. That last step stops the shimmer and reveals the
 * placeholder. Clicks open other activities, onResume refreshes the placeholder, and onViewCreated
 * marks the bottom navigation item.
 */
package com.zennolor.arbohub.common.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ShimmerBinding;
import com.zennolor.arbohub.cab.model.CabModel;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.food.card.FoodCard;
import com.zennolor.arbohub.homeofficelocation.ui.activity.LocationMapActivity;
import com.zennolor.arbohub.location.LocationTracker;
import com.zennolor.arbohub.menu.ui.MenuActivity;
import com.zennolor.arbohub.news.ui.LocalNewsCard;
import com.zennolor.arbohub.pollution.card.PollutionCardPresenter;
import com.zennolor.arbohub.search.ui.SearchActivity;
import com.zennolor.arbohub.home.cards.CabHomeCard;
import com.zennolor.arbohub.water.timings.ui.WaterTimingsFragment;

public class AroundMeFragment extends Fragment implements View.OnClickListener{

    /**
     * Set in onCreateView and read by loadModules and onResume, so it must be in place before
     * either runs; the fragment lifecycle runs onCreateView first.
     */
    private ShimmerBinding binding;
    /**
     * Created in loadModules just before addCabModule runs, because the cab check calls
     * isLocationAvailable on it.
     */
    private LocationTracker locationAvailability;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Checks the item at index 2, the third entry of HomeActivity's static bottom navigation
        // menu.
        HomeActivity.bottomNav.getMenu().getItem(2).setChecked(true);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view; ids not listed fall through to the empty
        // default.
        switch (view.getId()) {
            case R.id.cv_book_cab:
                startActivity(new Intent(getContext(), LocationMapActivity.class));
                break;
            case R.id.iv_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.ll_menu:
                startActivity(new Intent(getContext(), MenuActivity.class));
                break;
            case R.id.iv_arbo:
                EventLogger.logClick(getContext(), "Arbo button clicked", AroundMeFragment.class.getSimpleName());
                // Asks the package manager for the launcher intent of a separate app by package
                // name; null means that app is not installed or has no launcher entry, which leads
                // to the toast instead. Guests get the mandatory login popup rather than the
                // launch.
                Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage("com.harman.panasonicaicollection");
                if (launchIntent != null) {
                    if (AppState.userModel.isGuest) {
                        BaseActivity.showMandatoryLoginPopup();
                    } else {
                        startActivity(launchIntent);
                    }
                }
                else
                    ((BaseActivity)getContext()).showToast("Arbo not installed!");
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it to the container.
        binding = (ShimmerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_around_me, container, false);
        // Cards are added synchronously here, before the root view is returned.
        loadModules();

        return binding.getRoot();
    }

    private void loadModules() {
        if(HomeActivity.toolbarLayout != null) {
            HomeActivity.toolbarLayout.setVisibility(View.VISIBLE);
        }
        // The shimmer stays visible until the final callback in loadModules hides it.
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.startShimmerAnimation();
        locationAvailability = new LocationTracker(getContext());
        binding.iconImage.setVisibility(View.GONE);
        // The nesting fixes the order of cards in placeholderView: cab, food, pollution, local
        // news, water. The data and code arguments (2, 6, 5, 3, 4) passed by the add methods are
        // ignored by these callbacks.
        addCabModule(new DataCallback() {
            @Override
            public void handleData(Object data, int code) {
                addFoodModule(new DataCallback() {
                    @Override
                    public void handleData(Object data, int code) {
                        addServiceModule(new DataCallback() {
                            @Override
                            public void handleData(Object data, int code) {
                                addLocalNewsModule(new DataCallback() {
                                    @Override
                                    public void handleData(Object data, int code) {
                                        addWaterModule(new DataCallback() {
                                            @Override
                                            public void handleData(Object data, int code) {
                                                // Runs only after the water step, so the placeholder
                                                // is shown once every card has had its chance to be
                                                // added.
                                                binding.shimmerLayout.stopShimmerAnimation();
                                                binding.shimmerLayout.setVisibility(View.GONE);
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
        });

    }

    /**
     * Adds the news card only when module status is loaded, the featured article list has at least
     * one entry and the local_news flag is set.
     */
    private void addLocalNewsModule(DataCallback dataCallback) {
        if(AppState.moduleStatus != null && AppState.moduleStatus.data != null) {
            if (AppState.featuredArticles.size() > 0 && AppState.moduleStatus.data.local_news) {
                binding.placeHolderView.addView(new LocalNewsCard(getContext()));
            }
        }
        // Called whether or not the card was added, so the chain continues to the water step.
        dataCallback.handleData("true", 3);
    }


    private void addWaterModule(DataCallback dataCallback) {
        if(AppState.moduleStatus != null && AppState.moduleStatus.data  != null) {
            if (AppState.moduleStatus.data.water_timings) {
                binding.placeHolderView.addView(new WaterTimingsFragment(getContext()));
            }
        }
        dataCallback.handleData("true", 4);
    }

    private void addServiceModule(DataCallback dataCallback) {
        // Added with no module flag check, unlike the other cards.
        binding.placeHolderView.addView(new PollutionCardPresenter(getContext()));
        dataCallback.handleData("true", 5);
    }


    private void addFoodModule(DataCallback dataCallback) {
        if (AppState.moduleStatus != null && AppState.moduleStatus.data != null) {
            if (AppState.moduleStatus.data.food) {
                binding.placeHolderView.addView(new FoodCard(getContext()));
            }
        }
        dataCallback.handleData("true", 6);
    }

    /**
     * The cab card needs three conditions together: the book_cab flag, the stored "is_guest_user"
     * preference equal to "no" in any letter case (so "No" passes and "yes" skips), and an
     * available location.
     */
    private void addCabModule(DataCallback dataCallback) {
        if(AppState.moduleStatus != null && AppState.moduleStatus.data  != null) {
            if (AppState.moduleStatus.data.book_cab && BaseActivity.sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("no")
                    && locationAvailability.isLocationAvailable()) {
                CabModel cabModel = new CabModel(getResources().getString(R.string.cab_booking_tag),
                        null, "default");
                binding.placeHolderView.addView(new CabHomeCard(getContext(), cabModel));
            }

        }
        // Called even when the card is skipped, so the food step still runs.
        dataCallback.handleData("true", 2);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the placeholder every time the fragment resumes, including right after
        // onCreateView on first display.
        binding.placeHolderView.refresh();
    }
}
