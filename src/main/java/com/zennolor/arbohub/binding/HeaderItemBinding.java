/*
 * Abstract binding base for a header item that passes only the component, root and field count to
 * ViewDataBinding. The icon, content layout and three text views it receives are not stored.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class HeaderItemBinding extends ViewDataBinding {
  protected HeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, LinearLayout llContent, TextView tvDescription,
      TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
