/*
 * Binding base for a progress list layout with two header rows, a ProgressBar and a RecyclerView.
 * It stores none of the views it receives, so each must be found through the root view, and the
 * constructor only forwards setup to ViewDataBinding.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ProgressListLayoutBinding extends ViewDataBinding {
  protected ProgressListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirst, ImageView ivSecond, ProgressBar progressBar, RelativeLayout rlFirst,
      RelativeLayout rlSecond, RecyclerView rvProgress, TextView tvFirst, TextView tvSecond,
      TextView tvThird, TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
