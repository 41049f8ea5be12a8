/*
 * Abstract data-binding base for a card layout: its constructor accepts the card container, title,
 * thumbnail and update-time views but passes only the binding component, root and field count on
 * to ViewDataBinding.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

public abstract class CardBinding extends ViewDataBinding {

    protected CardBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardContainer
            , TextView title
            , AppCompatImageView thumbnail
            , TextView updateOn
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
