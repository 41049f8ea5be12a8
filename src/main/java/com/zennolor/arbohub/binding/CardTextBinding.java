/*
 * Base for a card with a header, an image and a value text. The constructor accepts these four
 * views but stores none of them, and passes only the field count on to ViewDataBinding.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class CardTextBinding extends ViewDataBinding {

protected CardTextBinding(Object bindingComponent, View root, int localFieldCount
      , android.support.v7.widget.CardView cvParent
      , android.widget.TextView tvHeader
      , android.support.v7.widget.AppCompatImageView tvLocation
      , android.widget.TextView tvValue
      ) {
    super(bindingComponent, root, localFieldCount);
  }
}
