/*
 * Abstract binding base for a banner card layout. Of the three views passed in, only the outer
 * LinearLayout is kept, as layoutCard; the CardView and banner image are accepted and dropped.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BannerCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutCard;

  protected BannerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBanner, AppCompatImageView ivBanner, LinearLayout layoutCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCard = layoutCard;
  }
}
