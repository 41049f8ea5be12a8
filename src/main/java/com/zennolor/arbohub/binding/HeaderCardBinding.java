/*
 * Base for a card with a header area, two images and two texts. The constructor accepts these six
 * views but keeps none of them, so callers reach them only through the view tree.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class HeaderCardBinding extends ViewDataBinding {

protected HeaderCardBinding(Object bindingComponent, View root, int localFieldCount
      , android.support.v7.widget.CardView cardView
      , android.support.v7.widget.AppCompatImageView digestOneImage
      , android.support.v7.widget.AppCompatImageView fontSize
      , android.widget.RelativeLayout phone
      , android.widget.TextView textToSpeech
      , android.widget.TextView tvHeader
      ) {
    super(bindingComponent, root, localFieldCount);
  }
}
