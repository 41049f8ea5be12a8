/*
 * Exposes a RecyclerView and a title TextView as public final fields, copied from constructor
 * arguments that a concrete subclass passes by position alongside a LinearLayout and a plain View.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class RecyclerBinding extends ViewDataBinding {
  public final RecyclerView rvList;

  public final TextView tvTitle;

  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, RecyclerView rvList, TextView tvTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }
}
