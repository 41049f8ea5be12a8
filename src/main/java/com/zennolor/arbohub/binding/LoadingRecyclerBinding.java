/*
 * Base for a list screen with add and edit icons, a progress bar and its container, a RecyclerView
 * and several texts. The constructor takes these ten views but stores none of them, and only
 * forwards the field count to ViewDataBinding.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class LoadingRecyclerBinding extends ViewDataBinding {

protected LoadingRecyclerBinding(Object bindingComponent, View root, int localFieldCount
      , android.widget.ImageView ivAdd
      , android.widget.ImageView ivEditEvent
      , android.widget.ProgressBar progressBar
      , android.widget.RelativeLayout rlEditDetails
      , android.widget.RelativeLayout rlProgress
      , android.support.v7.widget.RecyclerView rvFestivalList
      , android.widget.TextView tvHeader1
      , android.widget.TextView tvHeader2
      , android.widget.TextView tvMsg
      , android.widget.TextView tvSubmitDetails
      ) {
    super(bindingComponent, root, localFieldCount);
  }
}
