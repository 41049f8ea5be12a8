/*
 * Base for a screen with a toolbar, back and bookmark icons, a header text, a page indicator and a
 * ViewPager. The constructor receives these six views but keeps none of them, so they are reached
 * only through the view tree.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class PagerIndicatorBinding extends ViewDataBinding {

protected PagerIndicatorBinding(Object bindingComponent, View root, int localFieldCount
      , android.support.v4.view.ViewPager digestViewPager
      , android.support.v7.widget.AppCompatImageView ivBack
      , android.support.v7.widget.AppCompatImageView ivBookmarks
      , com.zennolor.arbohub.common.widgets.ViewPagerIndicator obIndicator
      , android.support.v7.widget.Toolbar toolbar
      , android.widget.TextView tvHeader
      ) {
    super(bindingComponent, root, localFieldCount);
  }
}
