/*
 * Binding base for a refresh layout with a header, a refresh icon, a progress bar, a RecyclerView
 * and a footer. No view is stored as a field, so the constructor does nothing beyond passing setup
 * to ViewDataBinding.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RefreshLayoutBinding extends ViewDataBinding {
  protected RefreshLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader, ImageView ivRefresh, LinearLayout llParent,
      ProgressBar refreshProgressbar, RelativeLayout rlFooter, RelativeLayout rlHeader,
      RecyclerView rvDeals, TextView tvFooterOne, TextView tvFooterTwo, TextView tvHeader,
      TextView tvHeader2) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
