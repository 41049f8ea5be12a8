/*
 * Abstract ViewDataBinding base that takes a GridView, an ImageView, a RelativeLayout and four
 * text views by position, and forwards only the binding component, root and observed-field count
 * to ViewDataBinding.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class GridBinding extends ViewDataBinding {

  protected GridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvList, ImageView ivIcon, TextView tvFirst, RelativeLayout rlItem, TextView tvSecond,
      TextView tvThird, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
