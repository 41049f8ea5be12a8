/*
 * Abstract binding base for a placeholder screen built on a PlaceHolderView, with a shimmer
 * loading container and an icon. The constructor accepts eight views and keeps three as public
 * final fields: ivIcon, placeHolderView and shimmerViewContainer. The second icon, the spare icon,
 * both content layouts and the content text are discarded.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mindorks.placeholderview.PlaceHolderView;

public abstract class PlaceholderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final PlaceHolderView placeHolderView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  protected PlaceholderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatImageView ivIconSecond, AppCompatImageView ivSpare,
      LinearLayout llContent, PlaceHolderView placeHolderView, RelativeLayout rlContent,
      ShimmerFrameLayout shimmerViewContainer, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.placeHolderView = placeHolderView;
    this.shimmerViewContainer = shimmerViewContainer;
  }
}
