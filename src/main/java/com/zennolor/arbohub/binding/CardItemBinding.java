/*
 * Abstract binding base for a card item that forwards only the component, root and field count to
 * ViewDataBinding. The card, title, list and subtitle views it receives are not stored.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class CardItemBinding extends ViewDataBinding {
  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCard, TextView tvTitle, RecyclerView rvItems, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
