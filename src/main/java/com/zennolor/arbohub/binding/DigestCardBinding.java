/*
 * Abstract binding for a digest card that exposes only its content LinearLayout, while subclasses
 * still pass the card and arrow views, in the order the constructor lists them.
 */
package com.zennolor.arbohub.binding;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;

public abstract class DigestCardBinding extends android.databinding.ViewDataBinding {
    public final android.widget.LinearLayout contentLayout;

    protected DigestCardBinding(Object bindingComponent, View root, int localFieldCount
        , CardView cardView
        , AppCompatImageView ivArrow
        , android.widget.LinearLayout contentLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
    }
}
