/*
 * Base for a card layout that exposes only the duration LinearLayout, as container. The other
 * eight view arguments reach the constructor but are not kept.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public abstract class CardLayoutBinding2 extends ViewDataBinding {

  public final LinearLayout container;

protected CardLayoutBinding2(Object bindingComponent, View root, int localFieldCount
      , android.support.v7.widget.CardView cardView
      , android.widget.TextView tvHeader
      , android.support.v7.widget.AppCompatImageView tvEventTime
      , android.support.v7.widget.AppCompatImageView tvEventType
      , android.support.v7.widget.AppCompatImageView tvLocation
      , android.widget.LinearLayout llDuration
      , android.widget.RelativeLayout rlLayout
      , android.widget.TextView tvDays
      , android.widget.TextView tvState
      ) {
    super(bindingComponent, root, localFieldCount);
    // Only llDuration is stored, so the header, image and state views cannot be reached through
    // this type.
    this.container = llDuration;
  }
}
