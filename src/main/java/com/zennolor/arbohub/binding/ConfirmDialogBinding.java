/*
 * Abstract binding base for a confirmation dialog with positive and negative buttons, a close
 * icon, a title and a message. The constructor keeps ten of the sixteen views it receives as
 * public final fields. It discards both dividers, the middle and cancel layouts and the two cancel
 * texts.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPositive;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDialogIcon;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPositiveLabel;

  @NonNull
  public final TextView tvNegativeLabel;

  protected ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPositive, Button btnNegative, View dividerTop, View dividerBottom,
      AppCompatImageView ivClose, AppCompatImageView ivIcon, LinearLayout layoutTop,
      LinearLayout layoutBottom, RelativeLayout layoutMiddle, RelativeLayout layoutCancel,
      TextView tvTitle, TextView tvMessage, TextView tvButtonCancel, TextView tvPositiveLabel,
      TextView tvNegativeLabel, TextView tvCancelLabel) {
    // Java requires this call first; ViewDataBinding takes the component, the root view and the
    // count of observed local fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.btnNegative = btnNegative;
    this.ivClose = ivClose;
    // The field name differs from the parameter here: ivDialogIcon holds the view passed as
    // ivIcon.
    this.ivDialogIcon = ivIcon;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.tvPositiveLabel = tvPositiveLabel;
    this.tvNegativeLabel = tvNegativeLabel;
  }
}
