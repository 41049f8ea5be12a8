/*
 * Exposes a layout's views to code as public final fields: three image views (ivFirst, ivSecond,
 * ivFourth) and seventeen text views (tvFirst to tvSeventeenth). A concrete subclass passes every
 * view in the constructor's fixed order, and ViewDataBinding receives the binding component, root
 * and observed-field count.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SettingsMenuBinding extends ViewDataBinding {
  public final ImageView ivFirst;

  public final ImageView ivSecond;

  public final TextView tvFirst;

  public final TextView tvSecond;

  public final TextView tvThird;

  /**
   * ivFourth follows ivSecond directly and, unlike the other two, is an AppCompatImageView.
   */
  public final AppCompatImageView ivFourth;

  public final TextView tvFourth;

  public final TextView tvFifth;

  public final TextView tvSixth;

  public final TextView tvSeventh;

  public final TextView tvEighth;

  public final TextView tvNinth;

  public final TextView tvTenth;

  public final TextView tvEleventh;

  public final TextView tvTwelfth;

  public final TextView tvThirteenth;

  public final TextView tvFourteenth;

  public final TextView tvFifteenth;

  public final TextView tvSixteenth;

  public final TextView tvSeventeenth;

  /**
   * Arguments are positional. Five LinearLayouts (rlHome to rlHelp) sit between ivFourth and
   * tvFourth, and textView sits between tvThirteenth and tvFourteenth, so the text view numbers do
   * not match argument positions. Since most arguments are TextViews, passing a view in the wrong
   * slot still compiles.
   */
  protected SettingsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirst, ImageView ivSecond, TextView tvFirst, TextView tvSecond, TextView tvThird,
      AppCompatImageView ivFourth, LinearLayout rlHome, LinearLayout rlProfile,
      LinearLayout rlLooking, LinearLayout rlPatInfo, LinearLayout rlHelp, TextView tvFourth,
      TextView tvFifth, TextView tvSixth, TextView tvSeventh, TextView tvEighth, TextView tvNinth,
      TextView tvTenth, TextView tvEleventh, TextView tvTwelfth, TextView tvThirteenth,
      TextView textView, TextView tvFourteenth, TextView tvFifteenth, TextView tvSixteenth,
      TextView tvSeventeenth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.ivFourth = ivFourth;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
    this.tvSixth = tvSixth;
    this.tvSeventh = tvSeventh;
    this.tvEighth = tvEighth;
    this.tvNinth = tvNinth;
    this.tvTenth = tvTenth;
    this.tvEleventh = tvEleventh;
    this.tvTwelfth = tvTwelfth;
    this.tvThirteenth = tvThirteenth;
    this.tvFourteenth = tvFourteenth;
    this.tvFifteenth = tvFifteenth;
    this.tvSixteenth = tvSixteenth;
    this.tvSeventeenth = tvSeventeenth;
  }
}
