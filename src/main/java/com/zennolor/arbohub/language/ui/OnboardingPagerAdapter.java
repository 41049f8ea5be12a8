/*
 * Feeds onboarding pages to a ViewPager, creating one OnboardingFragment per OnboardingModel in
 * list order.
 */
package com.zennolor.arbohub.language.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zennolor.arbohub.intro.model.OnboardingModel;
import com.zennolor.arbohub.intro.ui.OnboardingFragment;

import java.util.ArrayList;
import java.util.List;

public class OnboardingPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private List<OnboardingModel> items = new ArrayList<>();
    public OnboardingPagerAdapter(FragmentManager fm, List<OnboardingModel> items, Context context) {
        super(fm);
        this.items=items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Returns items.size(), so getItem(position) only receives indexes 0 to size - 1.
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment from the position, the context and the model at that
        // index. FragmentStatePagerAdapter calls this again when a page whose fragment was removed
        // is shown.
        return OnboardingFragment.newInstance(position,context,items.get(position));
    }
}
