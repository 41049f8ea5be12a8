/*
 * Base for a detail layout with a progress bar and texts for address, distance, hours, offer,
 * rating, refund subtitle and top results. The constructor keeps each of these in a public final
 * field of the matching name, so callers can fill them without looking the views up.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class ProgressTextsBinding extends ViewDataBinding {

  public final ProgressBar progressBar;
  public final TextView tvAddress;
  public final TextView tvDis;
  public final TextView tvHours;
  public final TextView tvOfferHere;
  public final TextView tvRating;
  public final TextView tvRefundSubTitle;
  public final TextView tvTopResults;

protected ProgressTextsBinding(Object bindingComponent, View root, int localFieldCount
      , android.widget.ImageView ivswiggy
      , android.widget.ProgressBar progressBar
      , android.widget.TextView tvAddress
      , android.widget.TextView tvDis
      , android.widget.TextView tvHours
      , android.widget.TextView tvOfferHere
      , android.widget.TextView tvRating
      , android.widget.TextView tvRefundSubTitle
      , android.widget.TextView tvTopResults
      ) {
    // The leading ImageView argument is not stored, so it cannot be reached through this type.
    super(bindingComponent, root, localFieldCount);
    this.progressBar = progressBar;
    this.tvAddress = tvAddress;
    this.tvDis = tvDis;
    this.tvHours = tvHours;
    this.tvOfferHere = tvOfferHere;
    this.tvRating = tvRating;
    this.tvRefundSubTitle = tvRefundSubTitle;
    this.tvTopResults = tvTopResults;
  }
}
