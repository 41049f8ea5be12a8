/*
 * Abstract data-binding base for a layout with an ad view, a tab strip and a view pager. The
 * constructor hands the binding component, root and field count to ViewDataBinding, then keeps the
 * tab layout and pager as public final fields so callers can link them directly.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AdTabsBinding extends ViewDataBinding {

      public final android.support.design.widget.TabLayout tabLayout;
      public final android.support.v4.view.ViewPager viewPager;

  protected AdTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
, com.google.android.gms.ads.AdView adView
, android.support.design.widget.TabLayout tabLayout
, android.support.v4.view.ViewPager viewPager
) {
        super(_bindingComponent, _root, _localFieldCount);
            this.tabLayout = tabLayout;
            this.viewPager = viewPager;
    }
}
