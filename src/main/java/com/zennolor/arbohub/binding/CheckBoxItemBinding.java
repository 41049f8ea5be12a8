/*
 * Holds a row's CheckBox, RelativeLayout and label TextView as public final fields, each set once
 * by the constructor from views a concrete subclass passes by position.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class CheckBoxItemBinding extends ViewDataBinding {
  public final CheckBox cbSelect;

  public final RelativeLayout rlItem;

  public final TextView tvLabel;

  protected CheckBoxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelect, RelativeLayout rlItem, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.rlItem = rlItem;
    this.tvLabel = tvLabel;
  }
}
