/*
 * Gives typed access to a button row layout made of an icon, an action button, a divider and three
 * text views. The constructor passes binding setup to ViewDataBinding and stores six of the views
 * it receives as public final fields, matched by name.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
  public final AppCompatImageView ivIcon;

  public final Button btnAction;

  public final View viewDivider;

  public final TextView tvFirst;

  public final TextView tvSecond;

  public final TextView tvThird;

  protected ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, LinearLayout llRoot, Button btnAction, View viewDivider,
      TextView tvFirst, TextView tvSecond, TextView tvThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.btnAction = btnAction;
    this.viewDivider = viewDivider;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }
}
