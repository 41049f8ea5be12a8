/*
 * Base for a search location binding that forwards only the component, root and field count to its
 * superclass; the image and layout arguments are not kept.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;

public abstract class SearchLocationBinding extends ViewDataBinding {

    protected SearchLocationBinding(Object bindingComponent, View root, int localFieldCount

    , AppCompatImageView ivSearchLocation
    , LinearLayout llSearchLocation
) {
        super(bindingComponent, root, localFieldCount);
    }

}
