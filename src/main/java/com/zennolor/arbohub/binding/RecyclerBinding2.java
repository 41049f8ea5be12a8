/*
 * Abstract data-binding base for a list screen. After passing the binding component, root and
 * field count to ViewDataBinding, it keeps the root RelativeLayout, its RecyclerView and a title
 * TextView as public final fields.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class RecyclerBinding2 extends ViewDataBinding {

      public final android.widget.RelativeLayout rootLayout;
      public final android.support.v7.widget.RecyclerView recyclerView;
      public final android.widget.TextView titleView;

  protected RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount
, android.widget.RelativeLayout rootLayout
, android.support.v7.widget.RecyclerView recyclerView
, android.widget.TextView titleView
) {
        // The fields are assigned only after super returns, so code running inside the
        // ViewDataBinding constructor would still see them as null.
        super(_bindingComponent, _root, _localFieldCount);
            this.rootLayout = rootLayout;
            this.recyclerView = recyclerView;
            this.titleView = titleView;
    }
}
