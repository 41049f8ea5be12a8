/*
 * Holds an icon, a row RelativeLayout and three text views as public final fields, each copied
 * from the constructor argument of the same name.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ItemBinding extends ViewDataBinding {
  public final AppCompatImageView ivIcon;

  public final RelativeLayout rlItem;

  public final TextView tvFirst;

  public final TextView tvSecond;

  public final TextView tvThird;

  /**
   * The three text arguments are all TextViews, so a subclass call that swaps tvFirst, tvSecond or
   * tvThird compiles but puts each view in the wrong field.
   */
  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, RelativeLayout rlItem, TextView tvFirst, TextView tvSecond,
      TextView tvThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlItem = rlItem;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }
}
