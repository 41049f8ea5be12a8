/*
 * Base type for the cab booking card layout binding. It exposes no view fields, so callers reach
 * its views only through the root view, and the constructor just forwards binding setup to
 * ViewDataBinding.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class CabBookLayoutBinding extends ViewDataBinding {
  protected CabBookLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCabCardParentLayout, RelativeLayout rlOlaLayout, TextView tvCabBookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
