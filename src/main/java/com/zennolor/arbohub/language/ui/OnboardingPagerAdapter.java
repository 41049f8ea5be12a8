package com.zennolor.arbohub.language.ui;

import android.content.Context;
import android.support.v4.app.k;
import android.support.v4.app.p;
import android.support.v4.app.t;

import com.zennolor.arbohub.intro.model.OnboardingModel;
import com.zennolor.arbohub.intro.ui.OnboardingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One OnboardingFragment per entry in items, built with the entry's index and the context.
 */
public class OnboardingPagerAdapter extends t {
    private Context context;
    private List<OnboardingModel> items = new ArrayList<>();
    public OnboardingPagerAdapter(p fm, List<OnboardingModel> items, Context context) {
        super(fm);
        this.items=items;
        this.context = context;
    }

    @Override
    public int a() {
        // Returns items.size(), so c(position) only receives indexes 0 to size - 1.
        return items.size();
    }

    @Override
    public k c(int position) {
        return OnboardingFragment.newInstance(position,context,items.get(position));
    }
}
