/*
 * Base for a screen with tabs, a ViewPager, a shimmer container and a floating action button. The
 * constructor keeps those four views as public fields and drops the back arrow, the toolbar and
 * both header texts.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FabTabsBinding extends ViewDataBinding {

  public final FloatingActionButton fab;
  public final ShimmerFrameLayout shimmerContainer;
  public final TabLayout tabs;
  public final ViewPager viewPager;

protected FabTabsBinding(Object bindingComponent, View root, int localFieldCount
      , android.support.design.widget.FloatingActionButton fab
      , android.widget.ImageView ivBackArrow
      , com.facebook.shimmer.ShimmerFrameLayout shimmerContainer
      , android.support.design.widget.TabLayout tabs
      , android.widget.RelativeLayout toolbar
      , android.widget.TextView tvHeader
      , android.widget.TextView tvHeader2
      , android.support.v4.view.ViewPager viewpager
      ) {
    super(bindingComponent, root, localFieldCount);
    this.fab = fab;
    this.shimmerContainer = shimmerContainer;
    this.tabs = tabs;
    // Takes the last view argument, which HomeTabsBinding fills from slot 7, the viewpager id.
    this.viewPager = viewpager;
  }
}
