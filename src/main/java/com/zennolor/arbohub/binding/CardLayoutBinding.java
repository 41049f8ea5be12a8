/*
 * Exposes a card layout's two images, its root and ten numbered text views as public final fields.
 * The constructor receives the views in layout order and stores thirteen of them. Each assignment
 * matches by name, so field order and parameter order need not agree.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class CardLayoutBinding extends ViewDataBinding {
  public final ImageView ivFirst;

  public final ImageView ivSecond;

  public final RelativeLayout rootLayout;

  public final TextView tvEighth;

  public final TextView tvFifth;

  public final TextView tvFirst;

  public final TextView tvFourth;

  public final TextView tvNinth;

  public final TextView tvSecond;

  public final TextView tvSeventh;

  public final TextView tvSixth;

  public final TextView tvTenth;

  public final TextView tvThird;

  /**
   * The parameter order must match the subclass call, which casts each array slot to the type at
   * that position. Reordering parameters would pair views with the wrong fields without any cast
   * failing whenever the types match, for example two swapped TextViews.
   */
  protected CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView ivFirst, ImageView ivSecond, TextView tvSubItem,
      LinearLayout llFirst, LinearLayout llSecond, RelativeLayout rootLayout, TextView tvFirst,
      TextView tvSecond, TextView tvThird, TextView tvFourth, TextView tvFifth, TextView tvSixth,
      TextView tvSeventh, TextView tvEighth, TextView tvNinth, TextView tvTenth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.rootLayout = rootLayout;
    this.tvEighth = tvEighth;
    this.tvFifth = tvFifth;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvNinth = tvNinth;
    this.tvSecond = tvSecond;
    this.tvSeventh = tvSeventh;
    this.tvSixth = tvSixth;
    this.tvTenth = tvTenth;
    this.tvThird = tvThird;
  }
}
