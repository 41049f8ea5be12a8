/*
 * Abstract data-binding base for a screen with an app bar, a collapsing toolbar with title,
 * subtitle and right-hand title texts, a map area, a swipe-to-refresh container, a tab strip and a
 * view pager. The constructor accepts all fourteen views but only forwards the binding component,
 * root and field count to ViewDataBinding. None of the views is stored as a field here.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class CollapsingMainBinding extends ViewDataBinding {


  /**
   * Subclasses pass views by position. Several parameters share a type (two ImageViews, four
   * TextViews), so swapped arguments still compile.
   */
  protected CollapsingMainBinding(Object _bindingComponent, View _root, int _localFieldCount
, android.support.design.widget.AppBarLayout appBarLayout
, android.widget.Button button
, android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout
, android.widget.ImageView imageView
, android.widget.LinearLayout llExtended
, android.widget.ImageView map
, android.widget.RelativeLayout mapLayout
, android.support.v4.widget.SwipeRefreshLayout refreshLayout
, android.support.design.widget.TabLayout tabLayout
, android.widget.TextView textView
, android.widget.TextView toolbarTextSubtitle
, android.widget.TextView toolbarTextTitle
, android.widget.TextView toolbarTextTitleRight
, android.support.v4.view.ViewPager viewPager
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
