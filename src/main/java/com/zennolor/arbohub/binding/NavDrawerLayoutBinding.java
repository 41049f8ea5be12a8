/*
 * Gives typed access to a navigation drawer layout: the profile name, email and version text plus
 * ten menu item labels. It also holds a NavModel for subclasses to read. The constructor receives
 * every drawer view, including the item icons, the rows and the NavigationView, passes setup to
 * ViewDataBinding and stores thirteen text views as fields.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.common.model.NavModel;

public abstract class NavDrawerLayoutBinding extends ViewDataBinding {
  public final TextView tvProfileName;

  public final TextView tvEmail;

  public final TextView tvVersion;

  public final TextView tvItemOne;

  public final TextView tvItemTwo;

  public final TextView tvItemThree;

  public final TextView tvItemFour;

  public final TextView tvItemFive;

  public final TextView tvItemSix;

  public final TextView tvItemSeven;

  public final TextView tvItemEight;

  public final TextView tvItemNine;

  public final TextView tvItemTen;

  /**
   * Protected and never assigned in this class. It starts null, so any code that reads it must
   * handle null until a value is set.
   */
  protected NavModel navModel;

  /**
   * Parameters follow layout order, with the item labels interleaved with tvLabel and
   * tvLabelSecond. Callers must pass views in exactly this order. Many neighbouring parameters
   * share a type, so a shifted argument would put, for example, tvItemSeven's view into
   * tvItemEight without any cast failing.
   */
  protected NavDrawerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNavHeader, ImageView ivItem1, ImageView ivItem2, ImageView ivItem3,
      ImageView ivItem4, ImageView ivItem5, ImageView ivItem6, ImageView ivItem7, ImageView ivItem8,
      ImageView ivItem9, ImageView ivItem10, AppCompatImageView ivProfile, ImageView ivItem11,
      ImageView ivItem12, ImageView ivItem13, ImageView ivItem14, LinearLayout llSecond,
      ImageView ivItem15, LinearLayout llMenuItems, RelativeLayout rlItem1,
      RelativeLayout rlItem2, RelativeLayout rlItem3, RelativeLayout rlItem4,
      RelativeLayout rlItem5, RelativeLayout rlItem6, RelativeLayout rlItem7,
      RelativeLayout rlItem8, RelativeLayout rlItem9, NavigationView navigationView,
      RelativeLayout rlItem10, RelativeLayout rlItem11, RelativeLayout rlItem12,
      RelativeLayout rlItem13, RelativeLayout rlItem14, RelativeLayout rlItem15,
      TextView tvProfileName, TextView tvEmail, TextView tvVersion, TextView tvLabel,
      TextView tvItemOne, TextView tvItemTwo, TextView tvItemThree, TextView tvItemFour,
      TextView tvItemFive, TextView tvItemSix, TextView tvItemSeven, TextView tvLabelSecond,
      TextView tvItemEight, TextView tvItemNine, TextView tvItemTen, View vSpacing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProfileName = tvProfileName;
    this.tvEmail = tvEmail;
    this.tvVersion = tvVersion;
    this.tvItemOne = tvItemOne;
    this.tvItemTwo = tvItemTwo;
    this.tvItemThree = tvItemThree;
    this.tvItemFour = tvItemFour;
    this.tvItemFive = tvItemFive;
    this.tvItemSix = tvItemSix;
    this.tvItemSeven = tvItemSeven;
    this.tvItemEight = tvItemEight;
    this.tvItemNine = tvItemNine;
    this.tvItemTen = tvItemTen;
  }
}
