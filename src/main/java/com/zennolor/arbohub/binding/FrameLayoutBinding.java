/*
 * Base binding for a FrameLayout root and an overlay view. It forwards only the binding component,
 * root and count to ViewDataBinding.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FrameLayoutBinding extends ViewDataBinding {
    protected FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout rootView
        , View noDataOverlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
