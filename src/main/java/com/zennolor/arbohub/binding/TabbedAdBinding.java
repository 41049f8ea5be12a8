/*
 * Holds an AdView, an image, a TabLayout, a title and a ViewPager as final public fields, each set
 * once from a subclass's constructor arguments. The parentLayout argument is accepted but not
 * kept, so that layout is reached only through the root view.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public abstract class TabbedAdBinding extends ViewDataBinding {
    public final AdView adView;
    public final ImageView imageView;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final ViewPager viewPager;
    protected TabbedAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AdView adView
        , ImageView imageView
        , RelativeLayout parentLayout
        , TabLayout tabLayout
        , TextView titleText
        , ViewPager viewPager
    ) {
        // The superclass constructor must run before the final fields can be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
