/*
 * Base for a layout with five text views: call number, check-in/out, hours of operation, rating
 * and a title. The constructor stores each argument in the public final field of the same name, so
 * callers can set their text directly.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class FiveTextBinding extends ViewDataBinding {

  public final TextView tvCallNo;
  public final TextView tvCheckinOut;
  public final TextView tvHoursOfOperation;
  public final TextView tvRating;
  public final TextView tvServeTitle;

protected FiveTextBinding(Object bindingComponent, View root, int localFieldCount
      , android.widget.TextView tvCallNo
      , android.widget.TextView tvCheckinOut
      , android.widget.TextView tvHoursOfOperation
      , android.widget.TextView tvRating
      , android.widget.TextView tvServeTitle
      ) {
    super(bindingComponent, root, localFieldCount);
    this.tvCallNo = tvCallNo;
    this.tvCheckinOut = tvCheckinOut;
    this.tvHoursOfOperation = tvHoursOfOperation;
    this.tvRating = tvRating;
    this.tvServeTitle = tvServeTitle;
  }
}
