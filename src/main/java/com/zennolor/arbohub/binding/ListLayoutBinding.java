/*
 * Binding base for a list layout with an item row and a RecyclerView. Only llContainer is kept as
 * a field, so the other views must be reached through the root view.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ListLayoutBinding extends ViewDataBinding {
  public final LinearLayout llContainer;

  protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItem, LinearLayout llContainer, RelativeLayout rlItem, RecyclerView rvList,
      TextView tvFour, TextView tvFive, TextView tvSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
  }
}
