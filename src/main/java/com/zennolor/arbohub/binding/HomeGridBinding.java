/*
 * Gives code typed access to a banner ImageView and twelve RelativeLayout rows. A concrete
 * subclass passes every view of the layout to the constructor in a fixed order, and only the
 * banner and the twelve rows are stored as public final fields. The constructor also hands the
 * binding component, root and observed-field count to ViewDataBinding.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public abstract class HomeGridBinding extends ViewDataBinding {
  public final ImageView ivBanner;

  /**
   * rlFirst through rlTwelfth each come from the constructor argument of the same name.
   */
  public final RelativeLayout rlFirst;

  public final RelativeLayout rlSecond;

  public final RelativeLayout rlThird;

  public final RelativeLayout rlFourth;

  public final RelativeLayout rlFifth;

  public final RelativeLayout rlSixth;

  public final RelativeLayout rlSeventh;

  public final RelativeLayout rlEighth;

  public final RelativeLayout rlNinth;

  public final RelativeLayout rlTenth;

  public final RelativeLayout rlEleventh;

  public final RelativeLayout rlTwelfth;

  /**
   * Arguments are matched by position and many share a type, so a subclass that swaps
   * relativeLayout and rlTwelfth, or two image views, still compiles but stores the wrong view.
   * Note that relativeLayout sits between rlEleventh and rlTwelfth.
   */
  protected HomeGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adBanner, ImageView ivBanner, AppCompatImageView imgFirst, ImageView imgIconFirst,
      AppCompatImageView imgSecond, ImageView imgIconSecond, AppCompatImageView imgThird,
      ImageView imgIconThird, ImageView imgIconFourth, ImageView imgIconFifth,
      AppCompatImageView imgFourth, AppCompatImageView imgFifth, ImageView imgIconSixth,
      AppCompatImageView imgSixth, TextView tvSevenHome, LinearLayout linearLayout,
      RelativeLayout rlFirst, RelativeLayout rlSecond, RelativeLayout rlThird,
      RelativeLayout rlFourth, RelativeLayout rlFifth, RelativeLayout rlSixth,
      RelativeLayout rlSeventh, RelativeLayout rlEighth, RelativeLayout rlNinth,
      RelativeLayout rlTenth, RelativeLayout rlEleventh, RelativeLayout relativeLayout,
      RelativeLayout rlTwelfth, TextView tvFirst, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.rlFirst = rlFirst;
    this.rlSecond = rlSecond;
    this.rlThird = rlThird;
    this.rlFourth = rlFourth;
    this.rlFifth = rlFifth;
    this.rlSixth = rlSixth;
    this.rlSeventh = rlSeventh;
    this.rlEighth = rlEighth;
    this.rlNinth = rlNinth;
    this.rlTenth = rlTenth;
    this.rlEleventh = rlEleventh;
    this.rlTwelfth = rlTwelfth;
  }
}
