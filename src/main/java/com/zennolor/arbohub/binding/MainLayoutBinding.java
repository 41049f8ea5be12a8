/*
 * Exposes the header views of a main screen layout and holds a click listener that the subclass's
 * executeBindings applies to the title and subtitle. The constructor forwards setup to
 * ViewDataBinding and stores five views as fields.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class MainLayoutBinding extends ViewDataBinding {
  public final AppCompatImageView ivBack;

  public final LinearLayout llContainer;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  public final TextView tvHeader;

  protected MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, LinearLayout llContainer, RecyclerView rvMain,
      TextView tvTitle, TextView tvSubtitle, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvHeader = tvHeader;
  }

  /**
   * Read during executeBindings. While it is null, that pass sets a null listener on both text
   * views.
   */
  protected View.OnClickListener clickListener;
}
