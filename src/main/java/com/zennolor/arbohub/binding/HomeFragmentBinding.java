/*
 * Keeps final handles on a home screen's ad banner, scroll container, placeholder list, shimmer
 * loading layout, pager and pager indicator, all taken once from the constructor and never
 * reassigned.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    public final com.google.android.gms.ads.AdView adView;
    public final android.support.v4.widget.NestedScrollView scrollView;
    public final com.mindorks.placeholderview.PlaceHolderView placeHolderView;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    public final android.support.v4.view.ViewPager viewPager;
    public final com.zennolor.arbohub.common.widgets.ViewPagerIndicator viewPagerIndicator;
    /**
     * Receives ten views but keeps six; ivHeader, rlHeader, tvHeader and tvHeader2 are accepted
     * and not stored, so they cannot be reached through this binding after construction.
     */
    protected HomeFragmentBinding(Object bindingComponent, View root, int localFieldCount

    , com.google.android.gms.ads.AdView adView
    , android.widget.ImageView ivHeader
    , android.support.v4.widget.NestedScrollView scrollView
    , com.mindorks.placeholderview.PlaceHolderView placeHolderView
    , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
    , android.widget.RelativeLayout rlHeader
    , android.widget.TextView tvHeader
    , android.widget.TextView tvHeader2
    , android.support.v4.view.ViewPager viewPager
    , com.zennolor.arbohub.common.widgets.ViewPagerIndicator viewPagerIndicator
) {
        // The superclass gets only the component, root and local field count; it never sees any of
        // the view arguments.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        
        this.scrollView = scrollView;
        
        this.placeHolderView = placeHolderView;
        
        this.shimmerLayout = shimmerLayout;
        
        this.viewPager = viewPager;
        
        this.viewPagerIndicator = viewPagerIndicator;
        
    }

}
