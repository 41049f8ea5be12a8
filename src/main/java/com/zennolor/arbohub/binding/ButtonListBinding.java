/*
 * Abstract data-binding base for a list layout. It has a header with an image, title, detail and
 * action text, plus a button and a RecyclerView, all inside a root RelativeLayout. Subclasses pass
 * already-inflated views into the constructor. The constructor forwards the binding component,
 * root and field count to ViewDataBinding, then stores seven of the views in public final fields
 * for callers.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ButtonListBinding extends ViewDataBinding {

      public final android.widget.Button button;
      public final android.support.v7.widget.AppCompatImageView imageView;
      public final android.widget.RelativeLayout rootLayout;
      public final android.support.v7.widget.RecyclerView recyclerView;
      public final android.widget.TextView titleView;
      public final android.widget.TextView detailView;
      public final android.widget.TextView actionView;

  /**
   * Subclasses pass views by position, and the three trailing TextViews share a type, so a swapped
   * argument still compiles and puts the wrong view into the wrong field.
   */
  protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount
, android.widget.Button button
, android.support.v7.widget.AppCompatImageView imageView
, android.widget.ImageView ivAction
, android.widget.LinearLayout llHeaderView
, android.widget.RelativeLayout rootLayout
, android.support.v7.widget.RecyclerView recyclerView
, android.view.View topDivider
, android.widget.TextView titleView
, android.widget.TextView detailView
, android.widget.TextView actionView
) {
        super(_bindingComponent, _root, _localFieldCount);
            this.button = button;
            this.imageView = imageView;
            this.rootLayout = rootLayout;
            this.recyclerView = recyclerView;
            this.titleView = titleView;
            this.detailView = detailView;
            this.actionView = actionView;
    }
}
