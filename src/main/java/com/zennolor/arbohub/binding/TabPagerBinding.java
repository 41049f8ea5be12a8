/*
 * Abstract data-binding base for a tabbed screen with a title, an add-tab icon, a tab bar layout,
 * a tab strip and a view pager. Only the tab layout and the pager are kept as public final fields,
 * and they are set after ViewDataBinding's constructor has run.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class TabPagerBinding extends ViewDataBinding {

      public final android.support.design.widget.TabLayout tabLayout;
      public final android.support.v4.view.ViewPager viewPager;

  /**
   * Subclasses pass views by position, so the parameter order here must match what they supply.
   */
  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
, android.widget.ImageView addTabLayout
, android.support.design.widget.TabLayout tabLayout
, android.widget.RelativeLayout tabbarLayout
, android.widget.TextView toolbarTextTitle
, android.support.v4.view.ViewPager viewPager
) {
        super(_bindingComponent, _root, _localFieldCount);
            this.tabLayout = tabLayout;
            this.viewPager = viewPager;
    }
}
