/*
 * Holds a tab icon, a TabLayout and a ViewPager as public final fields, filled from constructor
 * arguments that a concrete subclass passes by position. The ShimmerFrameLayout and the tabs
 * RelativeLayout arguments are taken but not exposed.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {
  public final AppCompatImageView tabIcon;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView tabIcon, ShimmerFrameLayout shimmerFrameLayout, TabLayout tabLayout,
      RelativeLayout tabs, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIcon = tabIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
