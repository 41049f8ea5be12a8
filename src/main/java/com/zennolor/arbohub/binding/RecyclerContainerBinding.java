/*
 * Declares the binding for a container holding one RecyclerView, exposing the outer LinearLayout
 * as containerLayout and the list as itemsList; both views given to the constructor are kept.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public abstract class RecyclerContainerBinding extends ViewDataBinding {
    // views/components
    public final LinearLayout containerLayout;
    public final RecyclerView itemsList;
    protected RecyclerContainerBinding(Object bindingComponent, View root, int localFieldCount,
         LinearLayout llContainer
        , RecyclerView rvBase
) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = llContainer;
        this.itemsList = rvBase;
    }
}
