/*
 * Abstract ViewDataBinding base that takes eleven views by position, among them a CardView and two
 * PlaceHolderView instances, and exposes one RelativeLayout as a public final field.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.PlaceHolderView;

public abstract class PlaceHolderBinding extends ViewDataBinding {
  public final RelativeLayout rlContainer;

  protected PlaceHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMsg, CardView errorView, AppCompatImageView errorImage, LinearLayout item1,
      PlaceHolderView item2, PlaceHolderView item3, RelativeLayout item4, RelativeLayout container,
      TextView errorTitle, TextView reloadText, TextView tvRequestBooking) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field name differs from the argument: rlContainer is filled from the parameter named
    // container, not from item4.
    this.rlContainer = container;
  }
}
