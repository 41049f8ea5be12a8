/*
 * Abstract binding base for a layout with one image and one RecyclerView, both kept as public
 * final fields exactly as passed to the constructor.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView rvItems;

  protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, RecyclerView rvItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.rvItems = rvItems;
  }
}
