/*
 * Holds typed references to the views of a screen with a bottom navigation bar, a toolbar row of
 * image buttons and an ad banner, so callers reach them as fields instead of looking them up by
 * id. A subclass collects the views and passes each one in. The constructor hands the first three
 * arguments to ViewDataBinding and stores seven of the views as public final fields.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public abstract class BottomNavLayoutBinding extends ViewDataBinding {
  public final AdView adView;

  public final BottomNavigationView bottomNavigation;

  public final AppCompatImageView ivArbo;

  public final AppCompatImageView ivMenu;

  public final AppCompatImageView ivSearch;

  public final LinearLayout llMenu;

  public final RelativeLayout rootLayout;

  /**
   * A subclass must call this with views already cast to these types. The fields are final, so
   * each reference stays fixed for the life of the binding.
   */
  protected BottomNavLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, BottomNavigationView bottomNavigation, FloatingActionButton fab,
      FrameLayout frameContainer, AppCompatImageView ivArbo, AppCompatImageView ivMenu,
      AppCompatImageView ivSearch, LinearLayout llMenu, RelativeLayout rootLayout,
      RelativeLayout rlToolbar, TextView tvAppname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bottomNavigation = bottomNavigation;
    this.ivArbo = ivArbo;
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.llMenu = llMenu;
    this.rootLayout = rootLayout;
  }
}
