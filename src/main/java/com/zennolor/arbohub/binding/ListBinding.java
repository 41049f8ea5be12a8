/*
 * Abstract ViewDataBinding base that takes six views by position, among them a RecyclerView.
 * llContainer, the LinearLayout argument, is the one view it exposes as a public final field.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ListBinding extends ViewDataBinding {
  public final LinearLayout llContainer;

  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImage, LinearLayout llContainer, RecyclerView rvList,
      RelativeLayout rlItem, TextView tvTitle, TextView tvViewMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
  }
}
