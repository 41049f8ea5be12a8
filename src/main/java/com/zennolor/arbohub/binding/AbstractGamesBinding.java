/*
 * Declares the data-binding base for a games layout. The layout has a ViewPager with an indicator,
 * a shimmer container, a NestedScrollView, a back arrow, an ad view and six sections named action,
 * adventure, arcade, puzzle, sports and strategy. Each section is a LinearLayout wrapper plus a
 * RecyclerView. A concrete binding maps the inflated views and passes them to the constructor,
 * which stores them in public final fields.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.common.widgets.ViewPagerIndicator;

public abstract class AbstractGamesBinding extends ViewDataBinding {
    public final LinearLayout actionLayout;
    public final RecyclerView actionRecycler;
    public final AdView adView;
    public final LinearLayout adventureLayout;
    public final RecyclerView adventureRecycler;
    public final LinearLayout arcadeLayout;
    public final RecyclerView arcadeRecycler;
    public final ImageView backArrowImage;
    public final NestedScrollView contentScrollView;
    public final ViewPager gamesPager;
    public final LinearLayout puzzleLayout;
    public final RecyclerView puzzleRecycler;
    public final ShimmerFrameLayout shimmerContainer;
    public final LinearLayout sportsLayout;
    public final RecyclerView sportsRecycler;
    public final LinearLayout strategyLayout;
    public final RecyclerView strategyRecycler;
    public final ViewPagerIndicator viewPagerIndicator;

    /**
     * The mapping is positional, so the subclass must keep this exact order. The first
     * LinearLayout becomes actionLayout and the fifth becomes puzzleLayout. RecyclerViews one to
     * six line up with the action, adventure, arcade, puzzle, sports and strategy sections in that
     * order. The ImageView becomes backArrowImage.
     */
    protected AbstractGamesBinding(Object component, View root, int fieldCount, AdView adView, ImageView view, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, NestedScrollView nestedScrollView, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4, RecyclerView recyclerView5, RecyclerView recyclerView6, ShimmerFrameLayout shimmerFrameLayout, RelativeLayout relativeLayout, TextView textView, TextView textView2, ViewPagerIndicator viewPagerIndicator, ViewPager viewPager) {
        super(component, root, fieldCount);
        this.adView = adView;
        this.backArrowImage = view;
        this.actionLayout = linearLayout;
        this.adventureLayout = linearLayout2;
        this.arcadeLayout = linearLayout3;
        this.puzzleLayout = linearLayout5;
        this.sportsLayout = linearLayout6;
        this.strategyLayout = linearLayout7;
        this.contentScrollView = nestedScrollView;
        this.actionRecycler = recyclerView;
        this.adventureRecycler = recyclerView2;
        this.arcadeRecycler = recyclerView3;
        this.puzzleRecycler = recyclerView4;
        this.sportsRecycler = recyclerView5;
        this.strategyRecycler = recyclerView6;
        this.shimmerContainer = shimmerFrameLayout;
        this.viewPagerIndicator = viewPagerIndicator;
        this.gamesPager = viewPager;
    }
}
