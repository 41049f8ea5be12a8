/*
 * Holds a layout's AdView, container RelativeLayout and RecyclerView as public final fields so
 * code can reach them directly. A concrete subclass passes the views to the constructor by
 * position, and the binding component, root and observed-field count go on to ViewDataBinding.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public abstract class AdListBinding extends ViewDataBinding {
  public final AdView adView;

  public final RelativeLayout rlContainer;

  public final RecyclerView rvList;

  protected AdListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ImageView ivIcon, RelativeLayout rlContainer, RecyclerView rvList,
      TextView tvFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.rlContainer = rlContainer;
    this.rvList = rvList;
  }
}
