/*
 * Abstract ViewDataBinding base whose constructor takes a CardView, two image views, ten text
 * views and a plain View by position, and forwards only the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

public abstract class CardGridBinding extends ViewDataBinding {

  protected CardGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCard, AppCompatImageView ivImage,
      AppCompatImageView ivProfile, TextView tvName, TextView tvTitle, TextView tvAmount,
      TextView tvRevPer, TextView tvDetails, TextView tvInactive, TextView tvFirst,
      TextView tvSecond, TextView tvThird, TextView tvContent, View viewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
