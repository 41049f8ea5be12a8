/*
 * Binding base for a podcast screen with a toolbar, an ad banner and a PlaceHolderView list. Only
 * the list is kept as a field, so callers reach it through podcastView and reach the other views
 * through the root.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mindorks.placeholderview.PlaceHolderView;

public abstract class PodcastLayoutBinding extends ViewDataBinding {
  public final PlaceHolderView podcastView;

  protected PodcastLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ImageView ivBackArrow, PlaceHolderView podcastView, RelativeLayout toolbar,
      TextView tvHeader, TextView tvHeader2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.podcastView = podcastView;
  }
}
